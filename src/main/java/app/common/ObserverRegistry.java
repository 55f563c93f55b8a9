/*
 * Holds a Room database together with a set of LiveData objects.
 */
package app.common;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;


import org.jetbrains.annotations.NotNull;

public final class ObserverRegistry {
    @NotNull
    public final RoomDatabase database;
    @NotNull
    public final Set<LiveData<?>> observers;

    public ObserverRegistry(@NotNull RoomDatabase database) {
        super();
        this.database = database;
        // Membership is by identity, so two LiveData instances that compare equal are still both
        // kept.
        this.observers = Collections.newSetFromMap(new IdentityHashMap<>());
    }
}
