/*
 * Saved state for SpaceViewModel.loadHighMusicFiles across a suspension. On resume, invokeSuspend
 * stores the result, sets the sign bit of label with Integer.MIN_VALUE, and passes this object
 * back to loadHighMusicFiles.
 */
package app.files;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.space.vm.SpaceViewModel", f = "SpaceViewModel.kt", l = 100, m = "getHighMusic")
public final class GetHighMusicContinuation extends ContinuationImpl {
    public final SpaceViewModel outer;
    public Object result;
    public int label;

    public GetHighMusicContinuation(SpaceViewModel spaceViewModel, ContinuationImpl completion) {
        super(completion);
        outer = spaceViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return outer.loadHighMusicFiles(this);
    }
}
