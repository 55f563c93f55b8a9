/*
 * A suspend lambda that opens a MediaMetadataRetriever on a fixed path and returns it. invoke
 * builds a fresh instance bound to the same path and runs it at once with Unit. invokeSuspend
 * never suspends, so it hands back the retriever directly. On success the retriever stays open,
 * and releasing it is left to whoever receives it.
 */
package app.util;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.media.MediaMetadataRetriever;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.utils.AudioConvertUtils$getBitrateAndSimple$retriever$1", f = "AudioConvertUtils.kt", l = {}, m = "invokeSuspend")
public final class MetadataRetrieverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public MetadataRetrieverCoroutine(String str, Continuation<? super MetadataRetrieverCoroutine> completion) {
        super(2, (Continuation) completion);
        this.path = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so one lambda object can run repeatedly without its runs
        // sharing state.
        return ((MetadataRetrieverCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance copies only the path and the given continuation.
        return (Continuation<Unit>) (Continuation) new MetadataRetrieverCoroutine(path, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any retriever is allocated, so nothing needs
        // releasing on that path.
        ResultKt.throwOnFailure(obj);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // A bad or missing path throws here; the retriever is released and the exception reaches the
        // caller.
        try {
            mediaMetadataRetriever.setDataSource(path);
        } catch (RuntimeException e) {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
            throw e;
        }
        return mediaMetadataRetriever;
    }

}
