/*
 * Binds an empty-state layout whose root is a ConstraintLayout, keeping only an icon and a
 * divider. bind runs its lookups inside a labeled block. A break carries the failing id out to the
 * throw that follows the block, while a full match returns from inside the block, so the throw
 * runs only on failure. The label and the String local share the name missingId; Java keeps labels
 * in their own namespace, so both compile.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dormerex.musicplayer.mp3.audio.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View divider;

  public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View view) {
    // Every required child is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      // edit and share, like progressText and remainingText below, are looked up only to prove
      // they exist. Once checked they are dropped and never reach the binding.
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

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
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

      // The cast to ConstraintLayout runs only after all six lookups succeed. A wrong root type
      // therefore throws ClassCastException rather than the missing-view exception.
      return new EmptyStateBinding((ConstraintLayout) view, icon, divider);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
