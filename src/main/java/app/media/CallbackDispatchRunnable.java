/*
 * A single Runnable whose integer type selects one of thirteen actions to perform on target with
 * argument, so one class serves many small posted callbacks. Each branch casts target and argument
 * to the types it expects, so a type value paired with the wrong objects fails with
 * ClassCastException only when run. Types 0 to 11 have explicit cases. Every other value takes the
 * default branch, which refreshes a binding's command and timeline state from a player.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.session.MediaController;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;

import app.bridge.AdRequestHandler;
import app.common.Timeline;
import app.concurrent.BaseFuture;
import app.concurrent.PendingFuture;
import app.concurrent.TrustedFuture;
import app.fonts.FontResources;
import androidx.media3.common.util.Util;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.p1_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.t1_2;
import com.applovin.mediation.MaxAd;
import com.appsflyer.internal.AFi1cSDK;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Future;

import app.session.IncludedListBinding;
import app.session.SessionTask;
import app.session.SessionStub;
import app.session.AdSettings;
import app.session.LegacyController;
import app.session.AdSdkHost;
import app.session.PlayerWrapper;

import app.compat.ControllerCompat;
import app.compat.EmptyStateBinding;
import app.compat.SessionBinder;
import app.compat.StatusLiveData;

public final class CallbackDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 11 takes the default branch.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public CallbackDispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                eventDispatcher.getClass();
                int i = Util.SDK_INT;
                AdRequestHandler.PendingRequest pendingRequest = eventDispatcher.listener;
                // Reports the released decoder name to the analytics collector reached through the
                // dispatcher's listener.
                pendingRequest.owner.analyticsCollector.onAudioDecoderReleased((String) this.argument);
                return;
            // Cases 1 to 6 and case 8 only cast target and argument and pass both to a static
            // helper. They do nothing else here.
            case 1:
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.target, (Long) this.argument);
                return;
            case 2:
                MaxFullscreenAdImpl.b_2.e((MaxFullscreenAdImpl.b_2) this.target, (MaxAd) this.argument);
                return;
            case 3:
                p1_2.a((p1_2) this.target, (String) this.argument);
                return;
            case 4:
                ImageViewUtils.b((ImageView) this.target, (Bitmap) this.argument);
                return;
            case 5:
                t1_2.D((t1_2) this.target, (String) this.argument);
                return;
            case 6:
                AFi1cSDK.e((AFi1cSDK) this.target, (Runnable) this.argument);
                return;
            case 7:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                com.google.firebase.messaging.r_2 operation = (com.google.firebase.messaging.r_2) this.target;
                operation.getClass();
                // The operation's d() runs inside the try, so a thrown exception completes the
                // task source exceptionally instead of escaping into the thread running this task.
                try {
                    taskCompletionSource.setResult(operation.d());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            case 8:
                FontResources.FontCallback.onFontRetrieved((FontResources.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 9:
                // Creates a fresh ControllerCompat from the token and stores it on the legacy
                // controller. Only then does it register the controller's callback against that
                // new instance.
                LegacyController legacyController = (LegacyController) this.target;
                EmptyStateBinding.Token token = (EmptyStateBinding.Token) this.argument;
                legacyController.controllerCompat = new ControllerCompat(legacyController.context, token);
                ControllerCompat.Callback callback = legacyController.controllerCallback;
                Handler handler = legacyController.session.applicationHandler;
                if (callback == null) {
                    throw new IllegalArgumentException("callback must not be null");
                }
                ControllerCompat controllerCompat = legacyController.controllerCompat;
                // Registered callbacks form a set. Adding the same callback twice only logs a
                // warning and returns, which leaves the earlier registration untouched and skips
                // all the registration steps below.
                if (!controllerCompat.registeredCallbacks.add(callback)) {
                    Log.w("MediaControllerCompat", "the callback has already been registered");
                    return;
                }
                // With no application handler, a Handler is created on the current thread's
                // Looper. The framework constructor throws if this thread has none.
                if (handler == null) {
                    handler = new Handler();
                }
                callback.setHandler(handler);
                ControllerCompat.ControllerImpl impl = controllerCompat.impl;
                ControllerCompat.Callback.FrameworkCallback frameworkCallback = callback.frameworkCallback;
                MediaController mediaController = impl.mediaController;
                frameworkCallback.getClass();
                // The framework callback is registered before the extra binder is checked, so
                // platform controller events arrive whether or not the binder exists yet.
                mediaController.registerCallback(frameworkCallback, handler);
                // Holding impl.lock makes the binder check, and the choice between registering now
                // or queueing in pendingCallbacks, one step for any other code that takes the same
                // lock.
                synchronized (impl.lock) {
                    SessionBinder binder = impl.sessionToken.getExtraBinder();
                    if (binder != null) {
                        // The wrapper is recorded both in callbackMap, keyed by the callback, and
                        // on the callback itself, before the binder is called.
                        ControllerCompat.ControllerImpl.ExtraCallback extraCallback = new ControllerCompat.ControllerImpl.ExtraCallback(callback);
                        impl.callbackMap.put(callback, extraCallback);
                        callback.extraCallback = extraCallback;
                        try {
                            binder.registerCallbackListener(extraCallback);
                            // Code 13 is posted to the callback's handler only after the binder
                            // accepts the listener. A RemoteException skips that post and is only
                            // logged, while the wrapper stays recorded.
                            callback.postToHandler(13, null, null);
                        } catch (RemoteException e2) {
                            Log.e("MediaControllerCompat", "Dead object in registerCallback.", e2);
                        }
                    } else {
                        // no binder yet: keep the callback until the session connects
                        callback.extraCallback = null;
                        impl.pendingCallbacks.add(callback);
                    }
                }
                return;
            case 10:
                // Passes on cancellation. If the trusted future's stored value is a Cancelled
                // marker, the pending future is cancelled without interrupting it. Any other
                // stored value, including none yet, leaves the pending future alone.
                BaseFuture baseFuture = (TrustedFuture) this.target;
                Future pendingFuture = (PendingFuture) this.argument;
                Object value = baseFuture.value;
                if (value instanceof BaseFuture.Cancelled) {
                    pendingFuture.cancel(false);
                }
                return;
            case 11:
                SessionStub sessionStub = ((AdSdkHost) this.target).sessionStub;
                AdSettings.AdSettingsListener adSettingsListener = (AdSettings.AdSettingsListener) this.argument;
                sessionStub.getClass();
                // Dispatches the listener to the session stub with the fixed arguments
                // Integer.MIN_VALUE and 1, plus a wrapped SessionTask of type 2 that holds the
                // stub and the listener.
                sessionStub.dispatchCommand(adSettingsListener, Integer.MIN_VALUE, 1, SessionStub.wrapTask(new SessionTask(2, sessionStub, adSettingsListener)));
                return;
            default:
                IncludedListBinding includedListBinding = (IncludedListBinding) this.target;
                includedListBinding.getClass();
                PlayerWrapper player = (PlayerWrapper) this.argument;
                // Command state is updated first, then timeline state, both read from the same
                // player object.
                StatusLiveData playerCommands = player.getPlayerCommands();
                includedListBinding.commandsState.update(playerCommands);
                // the timeline is only read when command 17 is available
                Timeline currentTimeline = player.getAvailableCommands().contains(17) ? player.getCurrentTimeline() : Timeline.EMPTY;
                includedListBinding.timelineState.setTimeline(currentTimeline);
                return;
        }
    }
}
