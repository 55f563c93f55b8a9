package app.ads5;

import org.jetbrains.annotations.NotNull;

/**
 * 竞价编码接口：获取平台竞价凭证，并将价格与竞价结果编码为字符串。
 */
public interface BidEncoder {

    /** 获取平台竞价凭证（可能为 null） */
    String getBiddingToken();

    /** 按价格与币种编码 */
    @NotNull
    String encodePrice(double price, String currencyCode);

    /** 按竞价结果价格与币种编码 */
    @NotNull
    String encodeBidResult(double winPrice, String currencyCode);

    /** 按载荷、价格与竞价失败原因编码 */
    @NotNull
    String encodeBidPayload(String payload, double price, BidLossReason reason);
}
