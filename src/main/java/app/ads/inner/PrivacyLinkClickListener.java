/*
 * On tap, opens the privacy URL from JumpUtils and starts the chosen activity with the stored
 * context. When InnerSdk.isJumpWebViewOutSide is true, it sends a browsable VIEW intent for the
 * URL. Otherwise it opens InnerWebViewActivity with the URL in the "inner_adx_url" extra.
 */
package app.ads.inner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tp.adx.open.InnerSdk;
import com.tp.adx.sdk.ui.InnerWebViewActivity;
import com.tp.adx.sdk.ui.views.o_2;
import com.tp.adx.sdk.util.JumpUtils;

public final class PrivacyLinkClickListener implements View.OnClickListener {
  public final o_2 endCard;

  public final Context context;

  public PrivacyLinkClickListener(o_2 endCard, Context context) {
    this.endCard = endCard;
    this.context = context;
  }

  @Override
  public final void onClick(View it) {
    String jumpUrl = JumpUtils.getJumpPrivacyUrl(it.getContext());
    endCard.getClass();

    // Any failure while checking the setting, building the intent or starting the activity is
    // caught and only printed, so the tap never throws.
    try {
      boolean jumpWebViewOutSide = InnerSdk.isJumpWebViewOutSide();
      Intent intent;
      if (jumpWebViewOutSide) {
        intent = new Intent("android.intent.action.VIEW", Uri.parse(jumpUrl));
        intent.addCategory("android.intent.category.BROWSABLE");
      } else {
        intent = new Intent(context, InnerWebViewActivity.class);
        intent.putExtra("inner_adx_url", jumpUrl);
      }
      intent.setFlags(268435456);
      context.startActivity(intent);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }
}
