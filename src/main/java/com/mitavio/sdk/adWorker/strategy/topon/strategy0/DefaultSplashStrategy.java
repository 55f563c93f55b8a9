package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

/** Strategy 0 of the splash custom adapter: the bid is declined as {@link DefaultBannerStrategy} does. */
public final class DefaultSplashStrategy extends DefaultBannerStrategy {
}
