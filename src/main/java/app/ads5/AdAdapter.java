package app.ads5;

import adview.NativeAdView2;
import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Every report method forwards to listener and does nothing when listener is null.
 */
public abstract class AdAdapter {
  public final AdEventCallback listener;

  public AdAdapter(AdEventCallback listener) {
    this.listener = listener;
  }

  /**
   * Zero revenue goes through setEcpm, the same path as reportRevenue.
   */
  public static void reportZeroRevenue(AdAdapter adapter) {
    adapter.reportRevenue(0.0);
  }

  /** Timer armed while a load waits for its answer; null when none is pending. */
  public java.util.Timer loadTimer;

  /** Cancels the pending load timeout of the adapter, if one is armed. */
  public static void cancelLoadTimeout(AdAdapter adapter) {
    java.util.Timer timer = adapter.loadTimer;
    adapter.loadTimer = null;
    if (timer != null) {
      timer.cancel();
    }
  }

  /** Drops what the adapter still waits for (its load timeout) before a failure is reported. */
  public static void clearPending(AdAdapter adapter) {
    cancelLoadTimeout(adapter);
  }

  /** Clears the adapter's loading state (its pending load timeout) before a load failure is read. */
  public static void resetLoading(AdAdapter adapter) {
    cancelLoadTimeout(adapter);
  }

  public void load(@NotNull String adUnitId, @NotNull HashMap<String, Object> extras) {
  }

  public void pause() {
  }

  public void resume() {
  }

  public void loadAd(@NotNull String unitId, boolean isAdaptive, @NotNull HashMap<String, Object> extras) {
  }

  public boolean hasNoAd() {
    return false;
  }

  /**
   * 在特定容器上展示
   *
   * @param activity  Activity
   * @param container 展示容器
   * @return 是否展示成功
   */
  public boolean showInView(@NotNull FragmentActivity activity, @NotNull ViewGroup container) {
    return false;
  }

  public boolean showInContainer(@NotNull ViewGroup container, @NotNull NativeAdView2 config) {
    return false;
  }

  public boolean showInterstitial(@NotNull Activity activity) {
    return false;
  }

  public void destroy() {
  }


  public final void reportCode(int code) {
    if (listener != null) {
      listener.setAdStatus(code);
    }
  }

  public final void reportRevenue(double revenue) {
    if (listener != null) {
      listener.setEcpm(revenue);
    }
  }

  public final void reportBid(double revenue, int status) {
    if (listener != null) {
      listener.onRevenueReported(revenue, status);
    }
  }

  public final void reportAdInfo(@NotNull PricePoint response) {
    if (listener != null) {
      listener.onAdInfoReceived(response);
    }
  }

  /**
   * reportPrice feeds onRevenueUpdated, while reportRevenue feeds setEcpm and reportBid feeds
   * onRevenueReported.
   */
  public final void reportPrice(double price) {
    if (listener != null) {
      listener.onRevenueUpdated(price);
    }
  }

  public final void reportLoadError(int code, String message) {
    if (listener != null) {
      listener.onAdFailed(code, message);
    }
  }

  /**
   * This maps to onLoadFailed, which AdEventForwarder passes on only for a failure before any load
   * or error.
   */
  public final void reportPlacementError(int code, String error) {
    if (listener != null) {
      listener.onLoadFailed(code, error);
    }
  }

  public final void reportLoaded() {
    if (listener != null) {
      listener.onAdLoaded();
    }
  }

  public final void reportShown() {
    if (listener != null) {
      listener.onAdShown();
    }
  }

  public final void reportClicked() {
    if (listener != null) {
      listener.onAdClicked();
    }
  }

  public final void reportClosed() {
    if (listener != null) {
      listener.onAdClosed();
    }
  }

  public final void reportShowError(String error) {
    if (listener != null) {
      listener.onShowError(error);
    }
  }

  /** A show failure the network reported with its error code. */
  public final void reportShowError(int code, String error) {
    if (listener != null) {
      listener.onShowFailed(code, null, error);
    }
  }
}
