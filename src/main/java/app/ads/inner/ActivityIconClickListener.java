/*
 * Handles an icon tap inside an InnerConductView. When its u field is set, it is cast to
 * ConductClickTarget and followed through link and holder to an InnerActivity, whose
 * sendUnClickable is called with the tag "icon".
 */
package app.ads.inner;

import android.view.View;

import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.ui.views.InnerConductView;

public final class ActivityIconClickListener implements View.OnClickListener {
  public final InnerConductView conductView;

  public ActivityIconClickListener(InnerConductView conductView) {
    this.conductView = conductView;
  }

  @Override
  public final void onClick(View it) {
    Object target = conductView.u;
    if (target != null) {
      ConductClickTarget clickTarget = (ConductClickTarget) target;
      InnerActivity activity = clickTarget.link.holder.activity;
      activity.w.sendUnClickable(activity.u0, activity.v0, activity.k0, "icon");
    }
  }
}
