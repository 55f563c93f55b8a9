/*
 * Binds a profile header whose root is a LinearLayoutCompat, keeping a shaped card, a name label
 * and a divider. bind checks eight children and breaks out of a labeled block at the first one
 * that is absent. The throw after the block then resolves the last assigned id to its resource
 * name. Only three of the eight views found are stored; the other five are checked for presence
 * and then discarded.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;
import com.dormerex.musicplayer.mp3.audio.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeConstraintLayout card;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View divider;

  public ProfileHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeConstraintLayout card, @NonNull AppCompatTextView nameText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.card = card;
    this.nameText = nameText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View view) {
    // Every required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.badgeContainer;
      ConstraintLayout badgeContainer = ViewBindings.findChildViewById(view, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(view, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(view, id);
      if (share == null) {
        break missingId;
      }

      // The cast sits between lookups. If badgeContainer, edit and share are present but the root
      // is of another type, bind throws ClassCastException here before card, nameText or any later
      // id is checked.
      LinearLayoutCompat rootView = (LinearLayoutCompat) view;

      id = R.id.card;
      ShapeConstraintLayout card = ViewBindings.findChildViewById(view, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(view, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(view, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.remainingText;
      AppCompatTextView remainingText = ViewBindings.findChildViewById(view, id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      return new ProfileHeaderBinding(rootView, card, nameText, divider);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message. For
    // instance, a missing divider yields a message ending in id/divider.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
