package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeTextView;

/**
 * Binding of the splash screen (activity_splash): the content group with the progress bar and
 * title, and the permission guide (hint, links, "later" and the allow button) shown in its place
 * while the audio permission is missing. SplashActivity.createViewBinding builds it; the space and
 * the logo image it checks are not kept.
 */
public final class SplashLayoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final Group contentGroup;

  @NonNull public final LinearLayoutCompat permissionLayout;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView hintText;

  @NonNull public final AppCompatTextView linkText;

  @NonNull public final AppCompatTextView subLinkText;

  @NonNull public final AppCompatTextView laterText;

  @NonNull public final ShapeTextView allowButton;

  public SplashLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup,
      @NonNull LinearLayoutCompat permissionLayout,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView linkText,
      @NonNull AppCompatTextView subLinkText,
      @NonNull AppCompatTextView laterText,
      @NonNull ShapeTextView allowButton) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.permissionLayout = permissionLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.hintText = hintText;
    this.linkText = linkText;
    this.subLinkText = subLinkText;
    this.laterText = laterText;
    this.allowButton = allowButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
