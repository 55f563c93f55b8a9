/*
 * Map contract with a snapshot() method that returns a plain Object.
 */
package collections;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyMap<K, V> extends Map<K, V>, KMappedMarker {

    public abstract Object snapshot();
}
