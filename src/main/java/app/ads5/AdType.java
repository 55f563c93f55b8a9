package app.ads5;

/**
 * Ad formats reported to the SDK parser with a shown ad. The type code is the ad-kind number the
 * app reports placements with (1 banner, 2 interstitial, 3 native, 4 rewarded, 5 open ad).
 */
public enum AdType {
    TYPE_BANNER(1),
    TYPE_INTER(2),
    TYPE_NATIVE(3),
    TYPE_OPEN(5),
    TYPE_REWARD(4);

    public final int typeCode;
    /** The same number under the name the TopOn report coroutine reads. */
    public final int code;

    AdType(int typeCode) {
        this.typeCode = typeCode;
        this.code = typeCode;
    }
}
