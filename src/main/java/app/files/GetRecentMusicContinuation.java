/*
 * Saved state for SpaceViewModel.loadRecentMusicIds across its suspensions. Each resume stores the
 * incoming result, sets the sign bit of label with Integer.MIN_VALUE, and passes this object back
 * to loadRecentMusicIds.
 */
package app.files;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.space.vm.SpaceViewModel", f = "SpaceViewModel.kt", l = {67, 68}, m = "getRecentMusic")
public final class GetRecentMusicContinuation extends ContinuationImpl {
    public final SpaceViewModel outer;
    public Object result;
    public int label;

    public GetRecentMusicContinuation(SpaceViewModel spaceViewModel, ContinuationImpl completion) {
        super(completion);
        outer = spaceViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return outer.loadRecentMusicIds(this);
    }
}
