package app.ads5;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import aj.AdHolder;
import app.ads.AdLoadListenerDelegate;

/**
 * One load round of a placement over the sources of its strategy, as SessionCallbacks (its unit
 * callback) and the round's coroutines see it: the ImpressionTracker that loads the sources, the
 * pool (store, under key) loaded units go to, the round's load listener and the ready flag the show
 * side reads.
 */
public class ReadyFlagHolder {
    @NotNull
    public final ImpressionTracker tracker;
    @NotNull
    public final ResourceCache store;
    @NotNull
    public final String key;
    /** The round's listener (answered once the round has a unit). */
    @NotNull
    public final RoundState state = new RoundState();
    /** Set once the placement has a unit to show. */
    @NotNull
    public final ReadyFlag delegate = new ReadyFlag();

    public ReadyFlagHolder(@NotNull ImpressionTracker tracker) {
        this.tracker = tracker;
        this.store = tracker.cache;
        this.key = tracker.placement;
        this.state.listener = tracker.loadListener;
    }

    /** Whether a unit with this ad id is already pooled under key. */
    public boolean hasAd(String id) {
        synchronized (store) {
            @SuppressWarnings("unchecked")
            ArrayList<AdHolder> units = (ArrayList<AdHolder>) store.loaded.get(key);
            if (units == null || id == null) {
                return false;
            }
            for (AdHolder unit : units) {
                if (unit instanceof AdUnit && id.equals(((AdUnit) unit).adInfo.id)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A unit's load step failed: the source counts as answered without a unit. */
    public void handleError() {
        tracker.sourceDone(false);
    }

    public static final class RoundState {
        public AdLoadListenerDelegate listener;
    }

    public static final class ReadyFlag {
        public volatile boolean ready;

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public boolean isReady() {
            return ready;
        }
    }
}
