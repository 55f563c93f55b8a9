package app.player.vm;

import org.jetbrains.annotations.NotNull;

import coroutine.internal2.Continuation2;
import coroutine.internal2.DebugMetadata;

/**
 * Holds the state that loadRemoveSongs needs across suspension. The result and label fields live
 * here, and the whole object is passed back to resume.
 */
@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.player.vm.SongRemoveViewModel", f = "SongRemoveViewModel.kt", l = 19, m = "getRemoveSong")
public final class RemoveSongContinuation extends Continuation2 {

    public RemoveSongViewModel caller;
    public Object result;

    public int label;
    public final RemoveSongViewModel viewModel;

    public RemoveSongContinuation(RemoveSongViewModel removeSongViewModel, Continuation2 continuation) {

        super(continuation);
        this.viewModel = removeSongViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {

        // The resumed value is stored before the call, so loadRemoveSongs can read it when
        // re-entered with this object.
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadRemoveSongs(this);
    }
}
