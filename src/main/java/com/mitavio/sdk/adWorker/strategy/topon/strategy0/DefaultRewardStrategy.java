package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

/** Strategy 0 of the rewarded custom adapter: the bid is declined as {@link DefaultBannerStrategy} does. */
public final class DefaultRewardStrategy extends DefaultBannerStrategy {
}
