package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

/** Strategy 0 of the native custom adapter: the bid is declined as {@link DefaultBannerStrategy} does. */
public final class NativeDefaultStrategy extends DefaultBannerStrategy {
}
