/*
 * Turns a StrategyLoader callback into the result of a suspended call. After the base handler
 * runs, a load end resumes the continuation with true and a show failure resumes it with false.
 */
package app.ads5;

import admodel.AdConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class LoadCallback extends StrategyLoader<AdUnit>.StrategyCallback {
  public final AtomicBoolean finished;
  public final Continuation continuation;

  public LoadCallback(StrategyLoader loader, AtomicBoolean finished, Continuation continuation) {
    loader.super();
    this.finished = finished;
    this.continuation = continuation;
  }

  @Override
  public final void onLoadEnd(AdUnit adapter, AdConfig item) {
    super.onLoadEnd(adapter, item);
    // 只恢复一次
    boolean oldValue = finished.getAndSet(true);
    Continuation pending = continuation;
    if (!oldValue) {
      pending.resumeWith(Boolean.TRUE);
    }
  }

  @Override
  public final void onShowFailed(AdUnit adapter, AdConfig item, int code, String message) {
    super.onShowFailed(adapter, item, code, message);
    boolean oldValue = finished.getAndSet(true);
    Continuation pending = continuation;
    if (!oldValue) {
      pending.resumeWith(Boolean.FALSE);
    }
  }
}
