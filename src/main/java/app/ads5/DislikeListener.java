/*
 * Reports a tap on a native ad view's close button to the owning BannerAdapter as a close; the
 * view and ad info are unused.
 */
package app.ads5;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class DislikeListener extends ATNativeDislikeListener {
  public final BannerAdapter owner;

  public DislikeListener(BannerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public final void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo info) {
    owner.reportClosed();
  }
}
