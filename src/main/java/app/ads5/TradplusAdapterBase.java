package app.ads5;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * TradPlus 竞价广告基类。
 *
 * 所有 TradPlus 广告类型 Adapter 共享的基础类，持有 {@link TPBaseAdapter} 实例和竞价令牌。
 */
public abstract class TradplusAdapterBase {

    /** TradPlus 底层广告适配器实例 */
    @NotNull
    public final TPBaseAdapter adapter;

    /** 当前请求的竞价令牌（mm5p），默认为空串 */
    @NotNull
    public String token;

    public boolean ready;

    public TradplusAdapterBase(@NotNull TPBaseAdapter adapter) {
        this.adapter = adapter;
        this.token = "";
    }

    /**
     * 上报广告加载完成给 TradPlus 框架。
     *
     * 通过 {@code mLoadAdapterListener.loadAdapterLoaded(null)} 通知 TradPlus 该广告已加载。
     */
    public final void notifyLoaded() {
        TPLoadAdapterListener mLoadAdapterListener = adapter.mLoadAdapterListener;
        if (mLoadAdapterListener != null) {
            // Passes null to loadAdapterLoaded. Nothing happens when TradPlus has set no listener.
            mLoadAdapterListener.loadAdapterLoaded(null);
        }
    }

    /**
     * 请求 C2S 竞价令牌。
     *
     * 从 serverExtra 中获取 "mm5p"（竞价令牌），获取失败时回退为空串。
     */
    public void requestC2SToken(
            Context context,
            Map<String, Object> serverExtra,
            Map<String, String> localExtra,
            TPBaseAdapter.OnC2STokenListener listener) {
        Object value = null;
        // A null serverExtra or a missing "mm5p" gives "". A value that is not a String fails the
        // cast.
        if (serverExtra != null) value = serverExtra.get("mm5p");
        // Each call replaces the token. The listener is not invoked here.
        this.token = value != null ? (String) value : "";
    }
}
