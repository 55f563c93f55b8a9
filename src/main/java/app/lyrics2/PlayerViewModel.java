/*
 * Holds the lyrics screen's state in three LiveData fields, keyed or typed as declared. Each is
 * created without a value, so observers receive nothing until one is set.
 */
package app.lyrics2;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.MutableLiveData;
import app.ui.base.StatusViewModel;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class PlayerViewModel extends StatusViewModel {
    @NotNull
    public final MutableLiveData<Map<Integer, Boolean>> lineSelectionStates = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> lyricsAvailable = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Map<Integer, String>> lyricsByLine = new MutableLiveData<>();
}
