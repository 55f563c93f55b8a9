/*
 * Binds a LinearLayoutCompat root with a NativeOrBannerView, a MyTabLayout2 tab strip, two divider
 * Views and a ViewPager2, with getRoot returning the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;
import com.dormerex.musicplayer.mp3.audio.player.views.tablayout.MyTabLayout2;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootLayout;

  @NonNull public final NativeOrBannerView adView;

  /**
   * This is held apart from viewPager, and nothing here links tabs to pages. Any such linking is
   * done by the code that uses this binding.
   */
  @NonNull public final MyTabLayout2 tabLayout;

  @NonNull public final View dividerTop;

  @NonNull public final View dividerBottom;

  @NonNull public final ViewPager2 viewPager;

  /**
   * dividerTop and dividerBottom are both plain View, so their order at the call site alone
   * decides which field holds which divider.
   */
  public TabPagerBinding(
      @NonNull LinearLayoutCompat rootLayout,
      @NonNull NativeOrBannerView adView,
      @NonNull MyTabLayout2 tabLayout,
      @NonNull View dividerTop,
      @NonNull View dividerBottom,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.adView = adView;
    this.tabLayout = tabLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
