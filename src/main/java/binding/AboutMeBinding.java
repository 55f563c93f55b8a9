/*
 * Holds the views of one about-screen layout as final fields, so callers reach them directly
 * instead of looking each one up; the constructor takes views already found, and getRoot returns
 * the top container.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the about screen (layout activity_about_me): the app icon, the terms/privacy links
 * line, the app name and the version label.
 */
public final class AboutMeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView linksText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView versionText;

  /**
   * Each argument is marked NonNull, and since the fields are final, a binding stays tied to the
   * views it was built with.
   */
  public AboutMeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView linksText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView versionText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.linksText = linksText;
    this.titleText = titleText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout stored by the constructor.
    return rootView;
  }
}
