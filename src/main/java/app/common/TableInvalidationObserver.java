/*
 * Serves as a function reference bound to a receiver: it takes a set of Integer ids and fans them
 * out to each entry of the receiver's map. The map values are copied while holding the receiver's
 * lock, and the callbacks run after the lock is released, so no callback runs with the lock held.
 * For each entry, the ids it lists are matched against the incoming set, and its callback fires
 * only when at least one of them matches.
 */
package app.common;

import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import builders.MutableSetBuilder;
import collections.EmptySet;
import collections.IterableUtils;
import collections.SetUtils;
import functions.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TableInvalidationObserver extends FunctionReferenceImpl implements Function1 {
    /** Notifies each registered observer of those invalidated table ids it watches. */
    @Override
    public final Object invoke(Object obj) {
        Set set = (Set) obj;
        androidx.room.c_2 tracker = (androidx.room.c_2) this.receiver;
        ReentrantLock reentrantLock = tracker.e;
        reentrantLock.lock();
        List observers;
        try {
            // Copying to a list lets iteration go on after unlocking; entries added or removed
            // afterwards do not affect this pass.
            observers = IterableUtils.toList((Iterable) tracker.d.values());
        } finally {
            reentrantLock.unlock();
        }
        for (androidx.room.f_2 observer : (List<androidx.room.f_2>) observers) {
            int[] tableIds = observer.b;
            int length = tableIds.length;
            Set invalidated;
            if (length != 0) {
                int i = 0;
                // With several ids, the id array and the array read at the same index are walked
                // together; for example, ids [3, 7, 9] against the set {7, 9} collect the entries
                // at positions 1 and 2.
                if (length != 1) {
                    MutableSetBuilder builder = new MutableSetBuilder<>();
                    int length1 = tableIds.length;
                    int nameIndex = 0;
                    while (i < length1) {
                        int tableId = tableIds[i];
                        int nextIndex = nameIndex + 1;
                        if (set.contains(Integer.valueOf(tableId))) {
                            builder.add(observer.c[nameIndex]);
                        }
                        i++;
                        nameIndex = nextIndex;
                    }
                    invalidated = SetUtils.build(builder);
                } else if (set.contains(Integer.valueOf(tableIds[0]))) {
                    // A single matching id reuses the observer's prebuilt set instead of building
                    // a new one.
                    invalidated = observer.d;
                } else {
                    invalidated = EmptySet.INSTANCE;
                }
            } else {
                invalidated = EmptySet.INSTANCE;
            }
            // Entries with no matching id get no call, so an empty set is never delivered.
            if (!invalidated.isEmpty()) {
                observer.a.a(invalidated);
            }
        }
        return Unit.INSTANCE;
    }

    public TableInvalidationObserver(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
