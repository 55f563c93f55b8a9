/*
 * Exposes the current track, the favorite flag and the playback progress as LiveData, and derives
 * durationText from progress.
 */
package app.player.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import app.callback.CallbackDispatcher;

import org.jetbrains.annotations.NotNull;

import app.data.dao.MusicDao;

import app.media3.TrackModel;

import app.ui.base.StatusViewModel;

public final class PlaybackViewModel extends StatusViewModel {

    @NotNull
    public final MutableLiveData<TrackModel> currentSong = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> isFavorite = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Long> progress = new MutableLiveData<>();

    /**
     * switchMap calls the CallbackDispatcher on each new progress value and follows the LiveData
     * it returns. progress must be declared above this field because field initializers run in
     * order, and it would still be null here otherwise.
     */
    @NotNull
    public final LiveData durationText = Transformations.switchMap((LiveData) progress, (kotlin.jvm.functions.Function1) new CallbackDispatcher(this, 1));
    public MusicDao player;
}
