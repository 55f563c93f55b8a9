/*
 * Maps an integer network code to a display label.
 */
package ads.mediation;

import org.jetbrains.annotations.NotNull;

public final class AdNetworkNames {
    @NotNull
    public static String getNetworkName(Integer num) {
        // Checks eleven codes in turn. Null or any other code, such as 7, returns UNKNOWN, while 4
        // returns the last label in the chain.
        return (num == null || num != 4) ? (num == null || num != 9) ? (num == null || num != 19) ? (num == null || num != 29) ? (num == null || num != 13) ? (num == null || num != 12) ? (num == null || num != 20) ? (num == null || num != 11) ? (num == null || num != 14) ? (num == null || num != 6) ? (num == null || num != 26) ? "UNKNOWN" : "Topon" : "Pangle" : "Mintegral" : "Meta" : "Max" : "Liftoff" : "Inmobi" : "Gam" : "bigo" : "Applovin" : "Admob";
    }
}
