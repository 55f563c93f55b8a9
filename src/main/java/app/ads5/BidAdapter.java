/*
 * Declares the abstract base for bidding adapters. Each subclass is bound to one integer platform
 * id when it is constructed. It must implement three notification hooks for the individual
 * mediation types, one hook that takes a whole list of configs, and a query for its bidding state.
 * The class keeps no other state, so all notification behaviour lives in the subclasses.
 */
package app.ads5;

import kotlin.coroutines.Continuation;
import com.mitavio.sdk.api.toponCustom.ToponNotify;
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify;
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

/**
 * Bidding 适配器基类。
 */
public abstract class BidAdapter {

    /**
     * 平台 ID。
     */
    public final int platformId;

    public BidAdapter(int platformId) {
        this.platformId = platformId;
    }

    /** 通知 TopOn 竞价结果 */
    public abstract void notifyTopon(@NotNull ToponNotify notify);

    /** 发送 TopOn 策略通知 */
    public abstract void notifyToponStrategy(@NotNull ToponStrategy1Notify notify);

    /** 发送 TradPlus 竞价通知 */
    public abstract void notifyTradplusBid(@NotNull TradplusBidNotify notify);

    /** 发送竞价通知列表 */
    public abstract void notifyBidList(@NotNull ArrayList<admodel.AdConfig> list);

    /** 判断当前是否处于 Bidding 状态 */
    public abstract boolean isBidding();
}
