package app.ads5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import aj.AdHolder;

/**
 * The shared state of one ad kind (AdKinds.kindA..kindF), handed to that kind's loaders.
 * placementMap maps each ad unit id to the names of the strategies that hold it; AdConfigLoader
 * sets it, one map for all kinds, each time strategies are applied.
 * It also pools the kind's loaded ad instances by ad unit id until they are shown or expire.
 */
public final class ResourceCache<T> {
    public volatile HashMap<String, ArrayList<String>> placementMap = new HashMap<>();

    /** Loaded instances by ad unit id, in the order they finished loading. */
    public final HashMap<String, ArrayList<AdHolder>> loaded = new HashMap<>();

    /** Show listeners of ad units that had nothing to show, told once an instance is pooled. */
    public final HashMap<String, ArrayList<listener.AdEventListener>> waiting = new HashMap<>();

    /** What each ad unit id's loader runs when an instance left the pool, so it loads another. */
    public final HashMap<String, Runnable> refillers = new HashMap<>();

    /** Adds a loaded instance under its ad unit id; an instance already pooled is not added twice. */
    public synchronized void add(String adUnitId, AdHolder unit) {
        ArrayList<AdHolder> list = loaded.get(adUnitId);
        if (list == null) {
            list = new ArrayList<>();
            loaded.put(adUnitId, list);
        }
        if (!list.contains(unit)) {
            list.add(unit);
        }
        ArrayList<listener.AdEventListener> listeners = waiting.remove(adUnitId);
        if (listeners != null) {
            for (listener.AdEventListener l : listeners) {
                l.onAdDataFetched();
            }
        }
    }

    /** Keeps the show listener of an ad unit that had nothing to show until an instance is pooled. */
    public synchronized void addCallback(String adUnitId, listener.AdEventListener showListener) {
        ArrayList<listener.AdEventListener> list = waiting.get(adUnitId);
        if (list == null) {
            list = new ArrayList<>();
            waiting.put(adUnitId, list);
        }
        list.add(showListener);
    }

    /**
     * The highest-priced pooled instance of the ad unit that may still be shown (loaded, not
     * expired), or null. Expired or no longer loaded instances are dropped on the way; among equal
     * prices the earlier loaded one wins. The instance stays in the pool.
     */
    @SuppressWarnings("unchecked")
    public synchronized T findValid(String adUnitId) {
        ArrayList<AdHolder> list = loaded.get(adUnitId);
        if (list == null) {
            return null;
        }
        AdHolder best = null;
        Iterator<AdHolder> it = list.iterator();
        while (it.hasNext()) {
            AdHolder unit = it.next();
            if (!unit.isShowable()) {
                it.remove();
                continue;
            }
            if (best == null || unit.poolPrice() > best.poolPrice()) {
                best = unit;
            }
        }
        return (T) best;
    }

    /** The instance findValid gives: the best-priced one that may still be shown, or null. */
    public synchronized T findBest(String adUnitId) {
        return findValid(adUnitId);
    }

    /** Drops every pooled instance that may no longer be shown (no longer loaded, or expired). */
    public synchronized void refresh() {
        for (ArrayList<AdHolder> list : loaded.values()) {
            Iterator<AdHolder> it = list.iterator();
            while (it.hasNext()) {
                if (!it.next().isShowable()) {
                    it.remove();
                }
            }
        }
    }

    /** The instances pooled under this ad unit id. */
    @SuppressWarnings("unchecked")
    public synchronized ArrayList<T> entriesFor(String adUnitId) {
        ArrayList<AdHolder> list = loaded.get(adUnitId);
        return list == null ? new ArrayList<T>() : new ArrayList<T>((ArrayList<T>) (ArrayList<?>) list);
    }

    /** Takes the instance findValid would give out of the pool, for showing. */
    public synchronized T pop(String adUnitId) {
        T unit = findValid(adUnitId);
        if (unit != null) {
            loaded.get(adUnitId).remove(unit);
        }
        return unit;
    }

    /**
     * Called once a popped instance is on its way to the screen: the loader of every ad unit whose
     * pool ran empty is asked to load the next one.
     */
    public void notifyRelated(Object unit) {
        ArrayList<Runnable> toRun = new ArrayList<>();
        synchronized (this) {
            for (String adUnitId : refillers.keySet()) {
                ArrayList<AdHolder> list = loaded.get(adUnitId);
                if (list == null || list.isEmpty()) {
                    toRun.add(refillers.get(adUnitId));
                }
            }
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }
}
