package app.lyrics2;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;


import app.playlist4.PlayerUtils;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.MediaItemSource;

/**
 * Mode 0 receives a player and passes its playing state to the dialog; other modes receive a
 * clicked view.
 */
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
                boolean d = PlayerUtils.isPlaying((MediaItemSource) obj);
                LyricsDialog lyricsDialog = this.owner;
                // The state is applied in a coroutine launched from the dialog, not directly in
                // this callback.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lyricsDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPlayStateCoroutine(lyricsDialog, d, null));
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                this.owner.onActionClick();
                return Unit.INSTANCE;
            }
        }
    }
}
