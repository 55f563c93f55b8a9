/*
 * Pairs a list row's LinearLayoutCompat root, which getRoot returns, with the Native2StyleView
 * that shows the ad; both are stored as given.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView;

/**
 * Native ad row of the search list (NativeAdAdapter), built by NativeAdItemInflater.
 */
public final class NativeAdItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Native2StyleView nativeView;

  /**
   * No view is looked up here, so the caller must pass the style view that sits inside this root.
   */
  public NativeAdItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull Native2StyleView nativeView) {
    this.rootView = rootView;
    this.nativeView = nativeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
