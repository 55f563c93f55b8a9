/*
 * Deferred no-argument action with two modes, chosen by the constructor used: kind 0 gets a
 * MediaController and posts the callback to that controller's application looper, while kind 1
 * reports to the callback whether an update is forced.
 */
package app.library;

import com.dormerex.musicplayer.mp3.audio.player.function.main.model.UpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.playlist4.LooperPoster;
import app.playlist4.PlayerActionRunnable;
import androidx.media3.session.MediaController;

public final class DeferredCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * Holds a MediaControllerProvider when kind is 0 and an UpdateInfo when kind is 1; invoke
     * casts it according to kind.
     */
    public final Object source;

    public DeferredCallback(Function1 callback, UpdateInfo source) {
        this.kind = 1;
        this.callback = callback;
        this.source = source;
    }

    public DeferredCallback(MediaControllerProvider source, Function1 callback) {
        this.kind = 0;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MediaControllerProvider mediaControllerProvider = (MediaControllerProvider) this.source;
                MediaController awaitController = mediaControllerProvider.awaitController();
                // With no controller the callback is skipped; posting to the controller's own
                // looper keeps the callback on the thread that owns that controller.
                if (awaitController != null) {
                    LooperPoster.post2(awaitController.getApplicationLooper(), new PlayerActionRunnable(this.callback, awaitController));
                }
                return Unit.INSTANCE;
            default:
                Function1 function12 = this.callback;
                if (function12 != null) {
                    UpdateInfo updateInfo = (UpdateInfo) this.source;
                    // Only a force_update of exactly 1 yields true; 0 or 2 both yield false, and a
                    // null callback gets nothing.
                    function12.invoke(Boolean.valueOf(updateInfo.getForce_update() == 1));
                }
                return Unit.INSTANCE;
        }
    }
}
