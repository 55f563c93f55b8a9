/*
 * Continuation for the suspend function loadRemoveSongs on RemoveSongViewModel. When resumed, it
 * stores the result and calls that function again with itself, so the function carries on from the
 * step recorded in label.
 */
package app.player.vm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;


@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.player.vm.SongRemoveViewModel", f = "SongRemoveViewModel.kt", l = 19, m = "getRemoveSong")
public final class RemoveSongContinuation extends ContinuationImpl {

    public RemoveSongViewModel caller;
    /**
     * Holds the value or failure that the resumed step receives; it is overwritten on every
     * resume.
     */
    public Object result;

    public int label;
    public final RemoveSongViewModel viewModel;

    public RemoveSongContinuation(RemoveSongViewModel removeSongViewModel, Continuation continuation) {

        super(continuation);
        this.viewModel = removeSongViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {

        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadRemoveSongs(this);
    }
}
