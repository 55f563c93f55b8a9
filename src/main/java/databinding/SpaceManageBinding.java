/*
 * Holds the storage screen's views as typed fields: a LinearLayoutCompat root, the ad container
 * with its native-or-banner view, the tab row and the page pager. The constructor stores them as
 * given; no lookup or null check happens here.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;
import com.dormerex.musicplayer.mp3.audio.player.views.tablayout.MyTabLayout2;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the storage screen (layout activity_space_manage): the ad views, the tab row and the
 * pager of storage pages.
 */
public final class SpaceManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final NativeOrBannerView nativeBanner;

  @NonNull
  public final MyTabLayout2 tbLayout;

  @NonNull
  public final ViewPager2 vpPage;

  public SpaceManageBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout adContainer,
      @NonNull NativeOrBannerView nativeBanner, @NonNull MyTabLayout2 tbLayout,
      @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.nativeBanner = nativeBanner;
    this.tbLayout = tbLayout;
    this.vpPage = vpPage;
  }

  /**
   * Final, and narrows ViewBinding's View return type to LinearLayoutCompat, so callers get the
   * typed root without a cast.
   */
  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }
}
