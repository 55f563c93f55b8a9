/*
 * Saved state for SpaceViewModel.loadNormalFileSize across a suspension, including a startTime
 * value kept between steps. On resume it stores the result, sets the sign bit of label and passes
 * itself back to loadNormalFileSize.
 */
package app.files;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.space.vm.SpaceViewModel", f = "SpaceViewModel.kt", l = 91, m = "getNormalMusic")
public final class GetNormalMusicContinuation extends ContinuationImpl {
    public final SpaceViewModel outer;
    public long startTime;

    public Object result;
    public int label;

    public GetNormalMusicContinuation(SpaceViewModel spaceViewModel, ContinuationImpl completion) {
        super(completion);
        outer = spaceViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return outer.loadNormalFileSize(this);
    }
}
