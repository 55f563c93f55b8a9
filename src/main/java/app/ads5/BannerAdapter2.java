/*
 * Banner adapter for Pangle's PAGBannerAd. loadAd requests a 320x50 banner for the unit id and
 * hands the answer to a BannerBidCallback, together with this adapter and the ad_info config from
 * the extras. showInView makes the stored banner the only child of the container. destroy releases
 * the banner on the main thread and clears the field, after which showInView returns false until
 * another banner is stored.
 */
package app.ads5;

import admodel.AdConfig;
import androidx.fragment.app.FragmentActivity;

import android.view.ViewGroup;
import android.widget.RelativeLayout;


import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;


public final class BannerAdapter2 extends AdAdapter {

  /**
   * No code in this class assigns a banner; showInView works only once one is stored, and destroy
   * sets the field back to null.
   */
  public PAGBannerAd banner;
  public boolean shown;

  public BannerAdapter2(AdEventCallback listener) {
    super(listener);
  }

  @Override
  public final void pause() {
  }

  @Override
  public final void resume() {
  }

  @Override
  public final void loadAd(@NotNull String unitId, boolean isAdaptive, @NotNull HashMap extras) {
    // A Ref holder lets the callback read the config. If ad_info is missing it stays null, and if
    // it is not an AdConfig the cast failure is swallowed and it also stays null.
    Ref.ObjectRef adInfoRef = new Ref.ObjectRef<>();
    try {
      adInfoRef.element = (AdConfig) extras.get("ad_info");
    } catch (Throwable ignore) {
    }

    PAGBannerAd.loadAd(unitId, new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), new BannerBidCallback(unitId, this, adInfoRef));
  }

  @Override
  public final boolean hasNoAd() {
    return false;
  }

  @Override
  public final boolean showInView(@NotNull FragmentActivity t, @NotNull ViewGroup container) {
    if (banner != null) {
      shown = true;
      banner.setAdInteractionListener(new AppInitializer(this, 4));
      new RelativeLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT)
              .addRule(17);
      // Clearing first keeps a single banner in the container across repeated shows.
      container.removeAllViews();

      container.addView(banner != null ? banner.getBannerView() : null);
      return true;
    }
    return false;
  }

  @Override
  public final void destroy() {
    // 在主线程销毁 banner
    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
            new DestroyBannerCoroutine(null));
  }

  private final class DestroyBannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    DestroyBannerCoroutine(Continuation completion) {
      super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new DestroyBannerCoroutine(completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
      return new DestroyBannerCoroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before the body runs.
      ResultKt.throwOnFailure(result);
      try {
        if (banner != null) {
          banner.destroy();
        }
      } catch (Throwable e) {
        e.printStackTrace();
      } finally {
        // Runs in finally, so the field is cleared even when destroy throws, and later showInView
        // calls then return false.
        banner = null;
      }

      return Unit.INSTANCE;
    }
  }
}
