package ads.revenue;

import ads.mediation.AdFormat;

import org.jetbrains.annotations.NotNull;

/** 广告收益的追踪逻辑。 */
public interface RevenueTracker {

  /**
   * 判断该广告格式的收益是否需要处理
   *
   * @return true 用于处理收益上报，false 则跳过
   */
  public boolean shouldTrack(@NotNull AdFormat format);

  /** 累计收益并按阈值上报。 */
  public void addRevenue(double revenue);
}
