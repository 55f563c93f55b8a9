/*
 * Finds and holds the views of an icon-and-text row. bind looks up the icon, title and action
 * children of an inflated view and builds the binding, while the constructor accepts views found
 * elsewhere. getRoot returns the LinearLayoutCompat root, which bind also passes as contentRow.
 * CardGridBinding holds one of these as includedHeader.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextIconItemBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootLayout;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final LinearLayoutCompat contentRow;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final ShapeTextView actionText;

  public TextIconItemBinding(
      @NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayoutCompat contentRow,
      @NonNull AppCompatTextView titleText,
      @NonNull ShapeTextView actionText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.contentRow = contentRow;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TextIconItemBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each lookup first sets id and then breaks out on a miss, so after the
    // block id names the first missing view. For example, with icon_image present but title_text
    // absent, id is R.id.title_text and the thrown message gives that resource's name.
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon_image);
      if (iconImage == null) {
        break missingId;
      }

      // The root layout also serves as the content row.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      // The root cast above runs only after the icon is found. A root of the wrong type that also
      // lacks the icon therefore reports the missing icon instead of throwing ClassCastException.
      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionText = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.action_text);
      if (actionText == null) {
        break missingId;
      }

      return new TextIconItemBinding(rootLayout, iconImage, rootLayout, titleText, actionText);
    }
    // This line is reached only through a break. getResourceName returns the full
    // package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
