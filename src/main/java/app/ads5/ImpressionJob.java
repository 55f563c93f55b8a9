/*
 * Coroutine body that forwards an impression from one captured AdUnit to that unit's event
 * listener, passing along the unit's report data. create returns a new job for the same unit on
 * each start. invoke builds the job and runs it with Unit immediately, and the body does not
 * suspend. Launching it lets the listener run on the chosen dispatcher rather than in the SDK
 * callback.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import listener.AdEventListener;

public final class ImpressionJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final AdUnit $ad;

        public ImpressionJob(AdUnit $ad, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.$ad = $ad;
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> $completion) {
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ImpressionJob(this.$ad, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ImpressionJob) (kotlin.coroutines.Continuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume result is rethrown, so no impression is sent in that case.
            kotlin.ResultKt.throwOnFailure(obj);
            AdUnit adUnit = this.$ad;
            // The listener is read once into a local so the null check and the call see the same
            // value even if the field changes in between. A null listener means the impression is
            // dropped silently.
            AdEventListener adListener = adUnit.adListener;
            if (adListener != null) {
                adListener.onImpression(adUnit.reportData);
            }
            return Unit.INSTANCE;
        }
    }
