/*
 * Receives ad lifecycle events for load, error, reward, dismiss and show. onDismiss and onShow do
 * nothing unless a subclass overrides them.
 */
package ads.mediation;

import org.jetbrains.annotations.NotNull;

public class AdCallbacks {

    public void onLoad(@NotNull String adId) {
        throw null;
    }

    public void onError(@NotNull String adId, String message) {
        throw null;
    }

    public void onReward(@NotNull String type, @NotNull AdError2 dto, int number, String extra) {
        throw null;
    }

    public void onDismiss() {
    }

    public void onShow() {
    }
}
