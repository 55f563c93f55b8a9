package app.ads5;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One bidding strategy of the app's TopOn custom network adapters (com.mitavio.sdk.api.toponCustom):
 * the adapter hands it TopOn's bid request and answers TopOn's queries from it.
 */
public interface BannerNetworkAdapter {
    boolean isAdReady();

    /** The ad's view, for banner strategies; null otherwise. */
    View getBannerView();

    HashMap getNetworkInfoMap();

    String getNetworkPlacementId();

    void startBiddingRequest(Context context, Map localMap, Map serverMap, ATBiddingListener listener);
}
