/*
 * Wraps a conditional load as a no-argument function. When invoked, it passes the loader and the
 * result holder to AdTasks.runIf. If the gate is closed, it writes a default value into the holder
 * instead.
 */
package app.ads5;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 条件加载封装：开关开启且 bidType==2 时触发加载；
 * 否则向 {@link kotlin.jvm.internal.Ref.ObjectRef} 写入默认值。
 */
public final class ConditionalLoadAction implements Function0<Object> {

    /** 是否允许加载的开关 */
    public final boolean enabled;

    /** 实际执行加载的 BidLoader 实例 */
    public final BidLoader<?> loader;

    /** 加载结果容器 */
    public final Ref.ObjectRef target;

    public ConditionalLoadAction(boolean enabled, BidLoader<?> loader, Ref.ObjectRef target) {
        this.enabled = enabled;
        this.loader = loader;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // The load is allowed only when both conditions hold. For example, enabled=true with
        // bidType=1 gives false and takes the default branch below.
        boolean shouldLoad = enabled && loader.config.bidType == 2;
        AdTasks.runIf(shouldLoad,
                new app.actions.ActionCallback(target, loader));
        if (!shouldLoad) {
            // On this path the holder is filled from DefaultBannerAd with a null argument, so the
            // holder still receives a value when no load runs.
            target.element = DefaultBannerAd.INSTANCE.fetchValue(null);
        }
        return Unit.INSTANCE;
    }
}
