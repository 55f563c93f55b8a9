/*
 * Contract for an ad loader that takes part in bidding. Callers can enable it, attach the three
 * notify callbacks, start bidding and load with a delegate, and then poll isLoaded and isReady.
 */
package app.ads5;

import com.mitavio.sdk.api.toponCustom.ToponNotify;
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify;
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;

import app.ads.AdLoadListenerDelegate;

import org.jetbrains.annotations.NotNull;

public interface BidNotifier {

    boolean isLoaded();

    boolean isReady();

    void loadBid(boolean z, AdLoadListenerDelegate adLoadListenerDelegate);

    void setEnabled(boolean z);

    void setStrategyNotify(@NotNull ToponStrategy1Notify toponStrategy1Notify);

    void setToponNotify(@NotNull ToponNotify toponNotify);

    void setTradplusNotify(@NotNull TradplusBidNotify tradplusBidNotify);

    void startBidding();
}
