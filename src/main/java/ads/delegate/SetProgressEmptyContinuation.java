/*
 * Continuation state for PageInterDelegate.setProgressEmpty. It stores the resumed result, sets
 * the sign bit of label, and calls setProgressEmpty again with itself so the suspended call picks
 * up where it stopped.
 */
package ads.delegate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.ads.delegate.PageInterDelegate", f = "PageInterDelegate.kt", l = {97}, m = "setProgressEmpty")
public final class SetProgressEmptyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final PageInterDelegate delegate;
    public int label;

    public SetProgressEmptyContinuation(PageInterDelegate pageInterDelegate, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.delegate = pageInterDelegate;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, which setProgressEmpty reads to continue its state
        // machine instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.setProgressEmpty(null, this);
    }
}
