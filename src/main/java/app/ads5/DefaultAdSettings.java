/*
 * Eagerly created shared instance of BidRecords that adds no behavior of its own.
 */
package app.ads5;

public final class DefaultAdSettings extends BidRecords {
    @org.jetbrains.annotations.NotNull
    public static final DefaultAdSettings instance = new DefaultAdSettings();
}
