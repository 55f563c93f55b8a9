/*
 * Coroutine continuation for PushNews.buildNewsPush. It carries PushData slots, a title string and
 * the resumed result; on resumption it re-enters buildNewsPush with null as the first argument and
 * itself as the continuation.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushNews", f = "PushNews.kt", l = 103, m = "getNewsPushList")
public final class PushNewsContinuation extends ContinuationImpl {
    public int resultState;
    /**
     * This class writes only result and resultState; the PushData slots and title are for the
     * owner's method to fill and read across suspensions.
     */
    public PushData previousPush;
    public PushData currentPush;
    public Object result;
    public PushData pushData;
    public String title;

    public final PushNews owner;

    public PushNewsContinuation(PushNews news, Continuation continuation) {
        super(continuation);
        this.owner = news;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit lets buildNewsPush tell a resumption from a first call.
        this.resultState |= 0x80000000;
        return this.owner.buildNewsPush(null, this);
    }
}
