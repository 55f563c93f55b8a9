package app.player.vm;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.j0;

import app.callback.CallbackDispatcher;

import org.jetbrains.annotations.NotNull;

import app.data.dao.MusicDao;

import app.media3.TrackModel;

import app.ui.base.StatusViewModel;

public final class PlaybackViewModel extends StatusViewModel {

    @NotNull
    public final j0<TrackModel> currentSong = new j0<>();

    @NotNull
    public final j0<Boolean> isFavorite = new j0<>();

    @NotNull
    public final j0<Long> progress = new j0<>();

    /**
     * This field depends on progress, which must stay declared above it. Field initializers run in
     * order, so moving progress below would pass null here.
     */
    @NotNull
    public final i0_2 durationText = h1_2.b(progress, new CallbackDispatcher(this, 1));
    public MusicDao player;
}
