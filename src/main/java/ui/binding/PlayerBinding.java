/*
 * Holds the views of a player screen built on a ShapeConstraintLayout root: two check boxes,
 * further constraint and frame containers, a ConstraintLayout Group, three icons, a Lottie
 * animation, an ImageFilterView, a LyricViewX, a NativeOrBannerView and five text views. The
 * constructor stores all twenty references in final fields without any lookup, and getRoot returns
 * rootLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.frame.arch.view.shapeview.ShapeConstraintLayout;
import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
  @NonNull public final ShapeConstraintLayout rootLayout;

  @NonNull public final AppCompatCheckBox checkFirst;

  @NonNull public final AppCompatCheckBox checkSecond;

  /**
   * This is a second ShapeConstraintLayout, distinct from rootLayout, and getRoot never returns
   * it.
   */
  @NonNull public final ShapeConstraintLayout shapeContainer;

  @NonNull public final ConstraintLayout constraintTop;

  @NonNull public final ConstraintLayout constraintBottom;

  @NonNull public final FrameLayout frameContainer;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so one call on group affects several views at once.
   */
  @NonNull public final Group group;

  @NonNull public final AppCompatImageView iconFirst;

  @NonNull public final AppCompatImageView iconSecond;

  @NonNull public final AppCompatImageView iconThird;

  @NonNull public final LottieAnimationView lottieView;

  @NonNull public final ImageFilterView filterImage;

  @NonNull public final LyricViewX lyricView;

  @NonNull public final NativeOrBannerView nativeAdView;

  @NonNull public final ShapeTextView shapeTitle;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final ShapeTextView shapeButton;

  @NonNull public final ShapeTextView shapeLabel;

  @NonNull public final AppCompatTextView captionText;

  /**
   * Many parameters share a type: two ShapeConstraintLayout, two AppCompatCheckBox, two
   * ConstraintLayout, three AppCompatImageView, three ShapeTextView and two AppCompatTextView.
   * Arguments in the wrong order still compile but bind fields to the wrong views, so call sites
   * must follow this exact order.
   */
  public PlayerBinding(
      @NonNull ShapeConstraintLayout rootLayout,
      @NonNull AppCompatCheckBox checkFirst,
      @NonNull AppCompatCheckBox checkSecond,
      @NonNull ShapeConstraintLayout shapeContainer,
      @NonNull ConstraintLayout constraintTop,
      @NonNull ConstraintLayout constraintBottom,
      @NonNull FrameLayout frameContainer,
      @NonNull Group group,
      @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird,
      @NonNull LottieAnimationView lottieView,
      @NonNull ImageFilterView filterImage,
      @NonNull LyricViewX lyricView,
      @NonNull NativeOrBannerView nativeAdView,
      @NonNull ShapeTextView shapeTitle,
      @NonNull AppCompatTextView subtitleText,
      @NonNull ShapeTextView shapeButton,
      @NonNull ShapeTextView shapeLabel,
      @NonNull AppCompatTextView captionText) {
    this.rootLayout = rootLayout;
    this.checkFirst = checkFirst;
    this.checkSecond = checkSecond;
    this.shapeContainer = shapeContainer;
    this.constraintTop = constraintTop;
    this.constraintBottom = constraintBottom;
    this.frameContainer = frameContainer;
    this.group = group;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.lottieView = lottieView;
    this.filterImage = filterImage;
    this.lyricView = lyricView;
    this.nativeAdView = nativeAdView;
    this.shapeTitle = shapeTitle;
    this.subtitleText = subtitleText;
    this.shapeButton = shapeButton;
    this.shapeLabel = shapeLabel;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
