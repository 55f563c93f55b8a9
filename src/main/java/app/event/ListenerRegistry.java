/*
 * Holds a CopyOnWriteArrayList of TrackModel that the caller supplies; iteration sees a snapshot,
 * so the list can change while it is being iterated.
 */
package app.event;

import app.media3.TrackModel;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public final class ListenerRegistry {
    @NotNull
    public final CopyOnWriteArrayList<TrackModel> listeners;

    public ListenerRegistry(@NotNull CopyOnWriteArrayList<TrackModel> copyOnWriteArrayList) {
        // Keeps the caller's list by reference, so later changes through either holder are seen by
        // both.
        this.listeners = copyOnWriteArrayList;
    }
}
