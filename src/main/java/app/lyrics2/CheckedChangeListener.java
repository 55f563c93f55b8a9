/*
 * Handles switch changes for one of two dialogs, chosen by mode. In mode 0 the target is a
 * LyricsDialog, and a press resumes playback through its player host. In any other mode the target
 * is a SongOperateDialog. There, a press either sends action 1 through the dialog's dispatcher,
 * when the dialog sits in an ArtistActions activity, or launches ShowToggleResult for the current
 * song. Toggles made from code do nothing in either mode.
 */
package app.lyrics2;

import androidx.lifecycle.LifecycleKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.widget.CompoundButton;

import app.base.ActionDispatcher2;
import app.screen.ArtistActions;
import app.controller.base.BaseControllerActivity;
import app.media3.TrackModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only 0 has its own branch; every other value takes the SongOperateDialog path. The target
     * must match the mode, or the cast throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public CheckedChangeListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                // Only a change made by the user's press acts here; a setChecked call from code
                // falls through and does nothing.
                if (compoundButton.isPressed()) {
                    BaseControllerActivity playerHost = ((LyricsDialog) this.target).getPlayerHost();
                    // With no player host attached, the press is ignored.
                    if (playerHost != null) {
                        playerHost.resumePlayback();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (compoundButton.isPressed()) {
                    SongOperateDialog songOperateDialog = (SongOperateDialog) this.target;
                    // Inside an ArtistActions activity the dispatcher handles the change and the
                    // song toggle is not launched. If that activity's dialog has no dispatcher,
                    // nothing happens.
                    if (songOperateDialog.getActivity() instanceof ArtistActions) {
                        ActionDispatcher2 actionDispatcher2 = songOperateDialog.getDispatcher();
                        if (actionDispatcher2 != null) {
                            actionDispatcher2.invoke(1);
                            return;
                        }
                        return;
                    }
                    TrackModel trackModel = songOperateDialog.getSong();
                    if (trackModel != null) {
                        // The coroutine runs in the dialog lifecycle's scope, so it is cancelled
                        // when that lifecycle is destroyed. Without a current song nothing is
                        // launched.
                        BuildersKt.launch(LifecycleKt.getCoroutineScope(songOperateDialog.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowToggleResult(songOperateDialog, trackModel, null));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
