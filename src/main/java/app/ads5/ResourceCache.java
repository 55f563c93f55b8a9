package app.ads5;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The shared state of one ad kind (AdKinds.kindA..kindF), handed to that kind's loaders.
 * placementMap maps each ad unit id to the names of the strategies that hold it; AdConfigLoader
 * sets it, one map for all kinds, each time strategies are applied.
 */
public final class ResourceCache<T> {
    public volatile HashMap<String, ArrayList<String>> placementMap = new HashMap<>();
}
