/*
 * Adapts two kinds of events for the lyrics dialog. In mode 0 it receives a MediaController, works
 * out whether it is really playing, and hands that state to setPlayState. In any other mode it
 * receives the clicked View and forwards it to the dialog's onClick. Every call returns Unit, as
 * Function1 requires.
 */
package app.lyrics2;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.playlist4.PlayerUtils;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.media3.session.MediaController;

public final class PlaybackStateCallback implements Function1 {
    public final int mode;
    public final LyricsDialog owner;

    public PlaybackStateCallback(LyricsDialog lyricsDialog, int mode) {
        this.mode = mode;
        this.owner = lyricsDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // The state comes from PlayerUtils.isActuallyPlaying rather than being read
                // straight off the controller. The cast throws ClassCastException if mode 0 is
                // given anything other than a MediaController.
                boolean d = PlayerUtils.isActuallyPlaying((MediaController) obj);
                LyricsDialog lyricsDialog = this.owner;
                // The state is applied in a coroutine launched from the dialog, not directly in
                // this callback.
                // setPlayState launches in the dialog's lifecycle scope itself.
                SetPlayStateCoroutineKt.setPlayState(lyricsDialog, d);
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                // The dialog's own onClick decides what the clicked view does.
                this.owner.onClick(view);
                return Unit.INSTANCE;
            }
        }
    }
}
