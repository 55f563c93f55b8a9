/*
 * Rewarded-ad adapter that reads a price and a scene from the load parameters, then launches a
 * load task on the main dispatcher with the application context. The load callback stores the
 * loaded ad in rewardedAd. hasNoAd reports whether that ad is absent, and destroy clears it.
 */
package app.ads5;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class RewardedAdapter extends AdAdapter {

    public RewardedAd rewardedAd;
    public double price;
    public String priceText;
    public String scene;
    public String adSourceId;

    @Override
    // adapter -> 加載指定廣告位的獎勵視頻廣告
    public final void load(@NotNull String adUnitId, @NotNull HashMap data) {
        String s;

        try {
            // String.valueOf turns a missing value into the text "null", whose parse throws and is
            // caught, leaving price unchanged.
            this.priceText = String.valueOf(data.get("HHVrI_7K"));
            if (priceText.length() > 0) {
                // The value is divided by 100, so "250" gives a price of 2.5.
                price = Double.parseDouble(priceText) / 100.0d;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // A missing or non-string scene ends up as an empty string.
        Object obj = data.get("pcc0");
        if (obj instanceof String) {
            s = (String) obj;
        } else {
            s = null;
        }

        if (s == null) {
            s = "";
        }
        this.scene = s;

        Context appContext = com.blankj.utilcode.util.Utils.getApp();
        if (appContext != null){
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RewardedLoadTask(
                    adUnitId,
                    RewardedAdapter.this,
                    appContext,
                    null));
        } else {
            // Without an application context no load is started, and error -10008 is reported
            // instead.
            reportPlacementError(-10008, "ERROR_LOAD_NULL");
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final boolean hasNoAd() {
        return rewardedAd == null;
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void destroy() {
        rewardedAd = null;
    }

    public RewardedAdapter(AdEventCallback adListener) {
        super(adListener);
    }
}
