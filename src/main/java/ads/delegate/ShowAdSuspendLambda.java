/*
 * Suspend block used by PageOpenDelegate.showAd that starts the splash open-ad flow without
 * suspending. It wraps the finish handler in a DeferredInit. It passes that, together with a
 * SplashShowAction holding the request, placement, show callback, activity and finish handler, to
 * AdLoader2.load. create copies every field into each new instance, so the block can be launched
 * again with the same inputs.
 */
package ads.delegate;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.callback.UiActionHandler;
import app.callbacks2.PlayerQueryAction;
import app.common.DeferredInit;
import app.model.AdLoader2;
import app.model.ProgressState;

import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.ads.delegate.PageOpenDelegate$showAd$2", f = "PageOpenDelegate.kt", l = {}, m = "invokeSuspend")
public final class ShowAdSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerQueryAction callback;
    public final UiActionHandler onFinished;
    public final ProgressState request;
    public final SplashActivity activity;
    public final String placement;

    public ShowAdSuspendLambda(ProgressState progressState, UiActionHandler uiActionHandler, String str, PlayerQueryAction playerQueryAction, SplashActivity splashActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.request = progressState;
        this.onFinished = uiActionHandler;
        this.placement = str;
        this.callback = playerQueryAction;
        this.activity = splashActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets its own copy carrying the same request, handler, placement, callback
        // and activity.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ShowAdSuspendLambda(this.request, this.onFinished, this.placement, this.callback, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Entry point a coroutine builder calls with the scope; it goes through create and then
        // runs invokeSuspend with Unit.
        return ((ShowAdSuspendLambda) (kotlin.coroutines.Continuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so AdLoader2.load is never reached in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        UiActionHandler uiActionHandler = this.onFinished;
        DeferredInit deferredInit = new DeferredInit(uiActionHandler, 7);
        PlayerQueryAction playerQueryAction = this.callback;
        SplashActivity splashActivity = this.activity;
        ProgressState progressState = this.request;
        String str = this.placement;
        // The same finish handler sits inside both the DeferredInit and the SplashShowAction, so
        // either path ends at one handler.
        AdLoader2.load(progressState, deferredInit, new SplashShowAction(progressState, str, playerQueryAction, splashActivity, uiActionHandler));
        return Unit.INSTANCE;
    }
}
