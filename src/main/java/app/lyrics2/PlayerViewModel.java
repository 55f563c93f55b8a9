package app.lyrics2;

import androidx.lifecycle.j0;

import app.ui.base.StatusViewModel;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Three state holders for the player; the two maps are keyed by Integer.
 */
public final class PlayerViewModel extends StatusViewModel {
    @NotNull
    public final j0<Map<Integer, Boolean>> lineSelectionStates = new j0<>();
    @NotNull
    public final j0<Boolean> lyricsAvailable = new j0<>();
    @NotNull
    public final j0<Map<Integer, String>> lyricsByLine = new j0<>();
}
