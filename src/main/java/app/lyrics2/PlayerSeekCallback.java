/*
 * Two callbacks for the lyrics dialog, chosen by mode. In mode 0 it receives a Map and launches a
 * coroutine in the dialog's lifecycle scope that shows LyricsSavedToast built from that map. In
 * any other mode it receives a MediaController and seeks it to the dialog's current play position.
 */
package app.lyrics2;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.media3.session.MediaController;

public final class PlayerSeekCallback implements Function1 {
    public final int mode;
    public final LyricsDialog owner;

    public PlayerSeekCallback(LyricsDialog lyricsDialog, int mode) {
        this.mode = mode;
        this.owner = lyricsDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Map map = (Map) obj;
                LyricsDialog lyricsDialog = this.owner;
                // Launching in the lifecycle scope means the toast coroutine is cancelled if the
                // dialog is destroyed before it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lyricsDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new LyricsSavedToast(map, lyricsDialog).show(continuation));
                return Unit.INSTANCE;
            }
            // The seek target is read from the dialog at call time, so it is whatever
            // getPlayPosition returns at that moment.
            default:
                ((MediaController) obj).seekTo(this.owner.getPlayPosition());
                return Unit.INSTANCE;
        }
    }
}
