/*
 * Contract for recording one attempt to show an ad at a placement, with the selected ad or null.
 */
package ads.delegate;

import ads.mediation.AdController;

import org.jetbrains.annotations.NotNull;

public interface AdTracker {
    void trackAdShow(@NotNull String placement, AdController<?> ad, boolean isImmersive);
}
