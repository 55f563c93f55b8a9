package app.ads5;

import androidx.fragment.app.FragmentActivity;
import adview.AdViewConfig;

import android.app.Activity;
import android.view.ViewGroup;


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

  public abstract void load(@NotNull String adUnitId, @NotNull HashMap extras);

  public abstract void pause();

  public abstract void resume();

  public abstract void loadAd(@NotNull String unitId, boolean isAdaptive, @NotNull HashMap extras);

  public abstract boolean isReady();

  /**
   * 在特定容器上展示
   *
   * @param activity  Activity
   * @param container 展示容器
   * @return 是否展示成功
   */
  public abstract boolean showInView(@NotNull FragmentActivity activity, @NotNull ViewGroup container);

  public abstract boolean showInContainer(@NotNull ViewGroup container, @NotNull AdViewConfig config);

  public abstract boolean showInterstitial(@NotNull Activity activity);

  public abstract void destroy();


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

  public final void reportAdInfo(@NotNull AdResponse response) {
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
}
