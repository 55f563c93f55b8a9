/*
 * Wraps the root FrameLayout of the native ad layout. inflate builds an instance from a
 * LayoutInflater, while the constructor accepts views that already exist.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding implements ViewBinding {
  @NonNull public final FrameLayout adRoot;

  @NonNull public final FrameLayout adContent;

  public NativeAdBinding(@NonNull FrameLayout adRoot, @NonNull FrameLayout adContent) {
    this.adRoot = adRoot;
    this.adContent = adContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return adRoot;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the new view is not added to parent. parent only supplies layout
    // parameters and may be null.
    View view = inflater.inflate(R.layout.native_ad, parent, false);
    // Checks that the ad_rv child exists. If it is absent, the method fails at once with a
    // NullPointerException whose message appends the full resource name to "Missing required view
    // with ID: ".
    Native2StyleView adRv = (Native2StyleView) ViewBindings.findChildViewById(view, R.id.ad_rv);
    if (adRv == null) {
      String missingId = view.getResources().getResourceName(R.id.ad_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException. The root is passed
    // twice, so adRoot and adContent are the same object.
    FrameLayout frameLayout = (FrameLayout) view;
    return new NativeAdBinding(frameLayout, frameLayout);
  }
}
