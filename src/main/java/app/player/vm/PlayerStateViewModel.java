package app.player.vm;

import androidx.lifecycle.j0;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import app.media3.TrackModel;

import app.ui.base.StatusViewModel;

public final class PlayerStateViewModel extends StatusViewModel {

    @NotNull
    public final j0<Boolean> visible2 = new j0<>(null);
    @NotNull
    public final CopyOnWriteArrayList<TrackModel> listeners = new CopyOnWriteArrayList<>();
    public boolean shuffleEnabled;
    public boolean repeatEnabled;
}
