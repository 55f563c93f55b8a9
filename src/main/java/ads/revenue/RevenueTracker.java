package ads.revenue;

import ads.impression.ImpressionTracker;
import ads.mediation.AdFormat;
import ads.mediation.AdUnitConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/** 广告收益的追踪逻辑。 */
public interface RevenueTracker extends ImpressionTracker {

  /**
   * 判断该广告格式的收益是否需要处理
   *
   * @return true 用于处理收益上报，false 则跳过
   */
  public boolean shouldTrack(@NotNull AdFormat format);

  /** 累计收益并按阈值上报。 */
  public void addRevenue(double revenue);

  /** The registry's lock: one revenue is offered to all trackers before the next. */
  Object INSTANCE = new Object();

  /** Every tracker a positive ad revenue is offered to. */
  List<RevenueTracker> trackers = Collections.unmodifiableList(Arrays.<RevenueTracker>asList(
      new BucketRevenueTracker(), new FixedThresholdRevenueTracker(), new InterstitialRevenueGate()));

  /** The revenue-reporting switches, read on first use. */
  Lazy<RevenueConfig> config = LazyKt.lazy(RevenueConfig::new);

  /** A unit concerns a tracker when its format does. */
  @Override
  default boolean accepts(AdUnitConfig unit) {
    return unit instanceof AdFormat && shouldTrack((AdFormat) unit);
  }

  @Override
  default void onRevenue(double revenue) {
    addRevenue(revenue);
  }
}
