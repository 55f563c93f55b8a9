/*
 * Holds direct references to the views of one album-detail layout, so callers reach them as fields
 * instead of making repeated findViewById calls. Values enter only through the constructor, and
 * every field is final, so a binding keeps the same views for its whole life. getRoot hands back
 * the LinearLayout that a host attaches to a parent or window.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.airbnb.lottie.LottieAnimationView;
import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class AlbumDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageFilterView artwork;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView countText;

  public AlbumDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageFilterView artwork, @NonNull LottieAnimationView animation,
      @NonNull AppCompatTextView titleText, @NonNull ShapeTextView actionButton,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.container = container;
    this.artwork = artwork;
    this.animation = animation;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.durationText = durationText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
