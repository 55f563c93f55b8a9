/*
 * Holds player state: a visibility LiveData, a list of tracks, and flags for shuffle, repeat and
 * shortcut loading.
 */
package app.player.vm;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.MutableLiveData;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import app.media3.TrackModel;

import app.ui.base.StatusViewModel;

public final class PlayerStateViewModel extends StatusViewModel {

    @NotNull
    public final MutableLiveData<Boolean> visible2 = new MutableLiveData<>(null);
    @NotNull
    public final CopyOnWriteArrayList<TrackModel> listeners = new CopyOnWriteArrayList<>();
    public boolean shuffleEnabled;
    public boolean repeatEnabled;
    /** Set once the scanner screen has delivered the shortcut's track list. */
    public boolean shortcutLoadSuccess;
}
