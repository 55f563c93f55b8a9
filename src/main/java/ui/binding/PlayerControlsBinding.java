/*
 * Binds the player controls: album art, play, shuffle and repeat controls, previous and next bars,
 * a circular progress view and two time labels. It also keeps a second ConstraintLayout,
 * controlsLayer, besides the root. Values arrive only through the constructor. getRoot and
 * getPreviewCard both return the root, the latter typed as ConstraintLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dormerex.musicplayer.mp3.audio.player.views.progress.CircleProgressView;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * rootView and controlsLayer share the ConstraintLayout type. Swapping the first two constructor
   * arguments compiles, but each field then holds the other view, and both getRoot and
   * getPreviewCard return the wrong one.
   */
  @NonNull
  public final ConstraintLayout controlsLayer;

  @NonNull
  public final ShapeableImageView albumArt;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final ImageFilterView shuffleButton;

  @NonNull
  public final AppCompatImageView repeatButton;

  @NonNull
  public final LinearLayoutCompat previousBar;

  @NonNull
  public final LinearLayoutCompat nextBar;

  @NonNull
  public final CircleProgressView progress;

  /**
   * currentTime and totalTime are plain text views; this class does no formatting of playback
   * positions into text.
   */
  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView totalTime;

  public PlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlsLayer, @NonNull ShapeableImageView albumArt,
      @NonNull AppCompatImageView playButton, @NonNull ImageFilterView shuffleButton,
      @NonNull AppCompatImageView repeatButton, @NonNull LinearLayoutCompat previousBar,
      @NonNull LinearLayoutCompat nextBar, @NonNull CircleProgressView progress,
      @NonNull AppCompatTextView currentTime, @NonNull AppCompatTextView totalTime) {
    this.rootView = rootView;
    this.controlsLayer = controlsLayer;
    this.albumArt = albumArt;
    this.playButton = playButton;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.previousBar = previousBar;
    this.nextBar = nextBar;
    this.progress = progress;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  /**
   * The mini player's card: the whole bar, which opens the player screen. controlsLayer, passed second, is
   * the SoundCloud layer inside it with a tap of its own (MiniPlayerFragment.initView names both).
   */
  @NonNull
  public ConstraintLayout getPreviewCard() {
    // This is the same object getRoot returns, exposed as ConstraintLayout so callers can use it
    // without a cast.
    return rootView;
  }
}
