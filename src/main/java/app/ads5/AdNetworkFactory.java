package app.ads5;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * 广告平台 SDK 工厂接口。
 */
public interface AdNetworkFactory {

    /**
     * 设置应用 Key。
     */
    void setAppKey(@NotNull String appKey);

    /**
     * 使用 Context 初始化广告 SDK。
     */
    void initSdk(@NotNull Context context);

    /**
     * 创建指定平台的广告对象。
     */
    AdExtras createAd(
            @NotNull Object context,
            @NotNull Platform platform,
            @NotNull AdType adType);
}
