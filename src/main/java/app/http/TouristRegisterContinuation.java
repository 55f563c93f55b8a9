/*
 * Coroutine continuation for TouristInvalidInterceptor.doIntercept. It keeps that call's suspended
 * state, and when resumed it stores the delivered value in result and calls doIntercept again with
 * itself.
 */
package app.http;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ol.a0_2;
import ol.v_2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.base.http.TouristInvalidInterceptor", f = "TouristInvalidInterceptor.kt", l = {121}, m = "registerAgain")
public final class TouristRegisterContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public TouristInvalidInterceptor interceptor;
    public a0_2 request;
    public v_2.a_2 response;
    // Mutable ObjectRef box; its element can be replaced without reassigning this field.
    public ObjectRef client;
    public final TouristInvalidInterceptor owner;

    public TouristRegisterContinuation(TouristInvalidInterceptor touristInvalidInterceptor, Continuation continuation) {
        super(continuation);
        this.owner = touristInvalidInterceptor;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the top bit marks a resumption, so doIntercept can tell it apart from a fresh
        // call. doIntercept is re-entered with null for both other arguments and this object as
        // its continuation.
        this.resultState |= 0x80000000;
        return this.owner.doIntercept(null, null, this);
    }
}
