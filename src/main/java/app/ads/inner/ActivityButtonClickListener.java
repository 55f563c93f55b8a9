/*
 * Handles a button tap inside an InnerConductView. When the view's u field is set, it is cast to
 * ConductClickTarget and followed through link and holder to an InnerActivity, which then gets b
 * and sendUnClickable, both tagged "button".
 */
package app.ads.inner;

import android.view.View;

import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.ui.views.InnerConductView;

public final class ActivityButtonClickListener implements View.OnClickListener {
  public final InnerConductView conductView;

  public ActivityButtonClickListener(InnerConductView conductView) {
    this.conductView = conductView;
  }

  @Override
  public final void onClick(View it) {
    Object target = conductView.u;
    if (target != null) {
      ActivityLink link = ((ConductClickTarget) target).link;
      int y0 = InnerActivity.y0;
      InnerActivity activity = link.holder.activity;
      activity.b("button");
      activity.w.sendUnClickable(activity.u0, activity.v0, activity.k0, "button");
    }
  }
}
