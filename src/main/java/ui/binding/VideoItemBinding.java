/*
 * Holds the views of one short-video row: a ConstraintLayout root, a Lottie animation view, a
 * cover image, an overlay view and a YouTubePlayerView, each stored exactly as passed. getRoot
 * returns the root typed as ConstraintLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a short-video row (layout item_video): a loading animation, the cover image shown
 * until the video plays, an overlay and the YouTube player view.
 */
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatImageView sivCover;

  @NonNull
  public final View overlayView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Only references are stored. Setting up and releasing the player view is left to the code that
   * owns the row.
   */
  public VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieView,
      @NonNull AppCompatImageView sivCover, @NonNull View overlayView,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.sivCover = sivCover;
    this.overlayView = overlayView;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
