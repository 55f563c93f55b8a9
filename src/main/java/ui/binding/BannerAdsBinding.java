/*
 * Holds direct references to the views of a layout that combines a Banner, an ad view, two
 * containers and a shaped text view, so callers reach them without repeated view lookups. The
 * constructor only stores the six references it is given; finding or inflating the views happens
 * outside this class, and getRoot hands back the ConstraintLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

public final class BannerAdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final NativeOrBannerView adView;

  @NonNull
  public final ShapeTextView shapeTextView;

  public BannerAdsBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearContainer,
      @NonNull NativeOrBannerView adView, @NonNull ShapeTextView shapeTextView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.adView = adView;
    this.shapeTextView = shapeTextView;
  }

  /**
   * Returns the same root instance on every call, as the ViewBinding contract expects.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
