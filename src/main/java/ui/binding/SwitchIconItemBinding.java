/*
 * Keeps a SwitchCompat, an icon image and a text view of a row with a ConstraintLayout root; the
 * constructor stores them and getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchIconItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The SwitchCompat is exposed directly, so callers read or set its checked state without another
   * lookup.
   */
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView textView;

  public SwitchIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
