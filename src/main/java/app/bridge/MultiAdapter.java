/*
 * One class implements many callback interfaces. The constructor's kind and target set how each
 * callback behaves. Most methods cast target to the type their interface needs and pass it to a
 * helper, so a target of the wrong type fails with ClassCastException only when that callback
 * runs. Only provide and invoke check kind. apply is the one with its own logic: it turns a
 * library lookup result into a future, starting a bitmap decode when the item carries artwork
 * bytes.
 */
package app.bridge;

import android.graphics.Bitmap;

import app.media.CallbackDispatchRunnable;

import com.applovin.impl.g4_2;
import com.applovin.impl.h3_2;
import com.applovin.impl.j3_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.applovin.mediation.adapter.MaxAdapter;
import com.appsflyer.internal.AFb1rSDK;
import com.appsflyer.internal.AFf1aSDK;
import com.appsflyer.internal.AFg1zSDK;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import components.ComponentLookup;
import components.InstanceFactory;
import components.QualifiedKey;

import futures.AsyncMapper;
import futures.DirectExecutor;
import futures.PendingResult;
import futures.ResultBase;
import futures.SettableResult;

import media.MediaItem;
import media.PlaybackParams;
import media.PlayerApi;

import ordering.Ranker;

import results.ActivityOutcome;
import results.OutcomeCallback;

import session.ItemWithArtwork;
import session.LibraryResult;
import session.LibrarySession;

import util.Checks;
import util.ListenerList;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

public final class MultiAdapter implements ListenerList.Event, g4_2.b_2, h3_2.a_2, MaxAdapter.OnCompletionListener, Ranker, AFf1aSDK, InstanceFactory, OnCompleteListener, AsyncMapper, OutcomeCallback {
    // Selects which of the bundled callbacks this instance acts as.
    public final int kind;
    /**
     * The object that callbacks act on. Its required type depends on which interface method the
     * instance is used through.
     */
    public final Object target;

    public MultiAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The target must be a Long. The comparison of the two Longs is done by the imported helper.
     */
    @Override
    public Object compare(Object obj) {
        return j3_2.c((Long) this.target, (Long) obj);
    }

    @Override
    public Object apply_2(Object obj) {
        return AppLovinNativeAdImpl.a((AppLovinNativeAdImpl) this.target, (v4_2) obj);
    }

    @Override
    public void onResult(Object obj) {
        ActivityOutcome outcome = (ActivityOutcome) obj;
        Function1 function1 = (Function1) this.target;
        // A null function is skipped, and the outcome's value is passed even when that value is
        // null.
        if (function1 != null) {
            Object value = outcome.value;
            function1.invoke(value);
        }
    }

    @Override
    public Object provide(ComponentLookup lookup) {
        switch (this.kind) {
            // Kind 6 builds the instance from the target key and the lookup. Any other kind
            // returns the target itself as a fixed instance.
            case 6:
                return FirebaseMessagingRegistrar.a((QualifiedKey) this.target, lookup);
            default:
                return this.target;
        }
    }

    @Override
    public void invoke(Object obj) {
        int kind = this.kind;
        PlayerApi.Listener listener = (PlayerApi.Listener) obj;
        switch (kind) {
            // Kind 0 expects a PlaybackSnapshot target and passes only its detail. Any other kind
            // expects PlaybackParams.
            case 0:
                listener.onDetailChanged(((PlaybackSnapshot) this.target).detail);
                return;
            default:
                listener.onParamsChanged((PlaybackParams) this.target);
                return;
        }
    }

    /**
     * The scheduled task is cancelled without interrupting it if it is already running, because
     * the argument false forbids interruption. This happens whether the task finished, failed or
     * was cancelled.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        // These three callbacks only cast the target and hand it, with their arguments, to a
        // static helper.
        com.applovin.impl.mediation.e_2.b((g4_2) this.target, initializationStatus, str);
    }

    @Override
    public void onRemoteConfigUpdateFinished(AFg1zSDK aFg1zSDK) {
        AFb1rSDK.d((AFb1rSDK) this.target, aFg1zSDK);
    }

    @Override
    public void a(boolean z, Object obj, Object obj2) {
        g4_2.d((g4_2.a_2) this.target, z, obj, obj2);
    }

    // Completes with the item, decoding its artwork bitmap first when artwork data is present.
    @Override
    public PendingResult apply(Object obj) {
        LibraryResult libraryResult = (LibraryResult) obj;
        LibrarySession librarySession = (LibrarySession) this.target;
        librarySession.getClass();
        // The session is null-checked before the result, and a null result throws with the given
        // message.
        Checks.checkNotNull(libraryResult, "LibraryResult must not be null");
        ResultBase future = new SettableResult<>();
        // Only result code 0 with a non-null value leads to an item. Any other code, or a null
        // value, completes the future with null.
        if (libraryResult.resultCode == 0) {
            Object value = libraryResult.value;
            if (value != null) {
                MediaItem mediaItem = (MediaItem) value;
                byte[] bArr = mediaItem.metadata.artworkData;
                // Without artwork bytes the future completes at once, and no decode is started.
                if (bArr == null) {
                    future.set(ItemWithArtwork.create(mediaItem, null));
                    return future;
                }
                // The decode runs asynchronously, so the returned future is still pending when
                // this method returns.
                PendingResult<Bitmap> bitmapResult = librarySession.core.bitmapLoader.decode(bArr);
                // Runs when the returned future completes. It holds both futures, linking the
                // caller's future to the decode.
                CallbackDispatchRunnable dispatchRunnable = new CallbackDispatchRunnable(10, future, bitmapResult);
                DirectExecutor executor = DirectExecutor.INSTANCE;
                future.addListener(dispatchRunnable, executor);
                // Runs when decoding finishes, with the decode future, the returned future and the
                // item. The direct executor runs both listeners on whichever thread completes
                // their future.
                bitmapResult.addListener(new DispatchRunnable(bitmapResult, future, mediaItem, 4), executor);
                return future;
            }
        }
        future.set(null);
        return future;
    }
}
