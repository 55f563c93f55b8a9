/*
 * Single-method callback that receives a non-null list of loaded tracks.
 */
package app.library;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface TracksCallback {
    void onTracksLoaded(@NotNull ArrayList tracks);
}
