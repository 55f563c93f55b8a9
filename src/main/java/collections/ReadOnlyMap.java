package collections;

import java.util.Map;

import markers.MappedMarker;

/**
 * A Map type that must also provide snapshot().
 */
public interface ReadOnlyMap<K, V> extends Map<K, V>, MappedMarker {

    public abstract Object snapshot();
}
