/*
 * Handles a close tap for an o_2 view in two steps: it sends a close event with zero coordinates
 * through its C message object, then calls onAdClosed on its B listener. Each step is skipped on
 * its own when its field is null.
 */
package app.ads.inner;

import android.view.View;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.ui.views.o_2;

public final class CloseAdClickListener implements View.OnClickListener {
  public final o_2 endCardView;

  public CloseAdClickListener(o_2 endCardView) {
    this.endCardView = endCardView;
  }

  @Override
  public final void onClick(View it) {
    InnerSendEventMessage message = endCardView.C;
    if (message != null) {
      message.sendCloseAd(0.0F, 0.0F);
    }
    TPInnerAdListener listener = endCardView.B;
    if (listener != null) {
      listener.onAdClosed();
    }
  }
}
