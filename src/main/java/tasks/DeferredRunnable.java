/*
 * Stores up to three objects with an int code and, when run, performs the action that code
 * selects: it forwards a task to a scheduler's dispatcher, calls into ad SDK helpers, runs a
 * JavaScript call in a web view, routes a key event or a pending request, or completes a promise
 * from a function. The four-argument constructor takes the code from the caller, and the other two
 * force 6 or 2. Each case casts its fields to the types it needs, so a code paired with the wrong
 * objects fails with ClassCastException inside run.
 */
package tasks;

import android.view.KeyEvent;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.l2_2;
import com.applovin.impl.s3_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import session.PendingCommand;
import session.IncludedListBinding;
import session.AdSettings;
import session.AdSdkHost;

import mediacompat.SessionUsers;

import kotlin.collections.CollectionsKt;

import concurrency.Promise;

import lambdas.FunctionBase;

import web.JsWebView;

/** Runnable that performs one of several deferred actions, selected by {@code type}, on its arguments. */
public final class DeferredRunnable implements Runnable {
    public final int type;
    public final Object arg1;
    public final Object arg3;
    public final Object arg2;

    /**
     * The second parameter is stored in field arg3 and the third in field arg2, and the casts in
     * run follow this layout.
     */
    public DeferredRunnable(Object arg1, Object arg2, Object arg3, int type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg3 = arg2;
        this.arg2 = arg3;
    }

    /**
     * Type 6 reaches the default branch, where arg1 is the cancel flag, arg3 the resolver and arg2
     * the function.
     */
    public DeferredRunnable(AtomicBoolean arg1, Promise.Resolver arg3, Function0 function) {
        this.type = 6;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = (FunctionBase) function;
    }

    /**
     * Here the string goes straight into arg2 and the runnable into arg3, unlike the four-argument
     * constructor.
     */
    public DeferredRunnable(s3_2 arg1, String arg2, Runnable arg3) {
        this.type = 2;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SchedulerImpl taskScheduler = (SchedulerImpl) this.arg1;
                taskScheduler.getClass();
                TaskScheduler.Context context = (TaskScheduler.Context) this.arg2;
                Runnable runnable = (Runnable) this.arg3;
                // The task is not run here; it runs later on the dispatcher, wrapped so that an
                // exception reaches the context before it is rethrown.
                MultiActionRunnable action = new MultiActionRunnable(0, runnable, context);
                taskScheduler.dispatcher.execute(action);
                break;

            case 1:
                AppLovinAdViewEventListener eventListener = (AppLovinAdViewEventListener) this.arg1;
                AppLovinAd ad = (AppLovinAd) this.arg3;
                AppLovinAdView adView = (AppLovinAdView) this.arg2;
                l2_2.p(eventListener, ad, adView);
                break;

            case 2:
                s3_2 adImpl = (s3_2) this.arg1;
                String str = (String) this.arg2;
                Runnable bannerAdEventListener = (Runnable) this.arg3;
                s3_2.d(adImpl, str, bannerAdEventListener);
                break;

            case 3:
                com.applovin.impl.sdk.network.b_2 postbackService = (com.applovin.impl.sdk.network.b_2) this.arg1;
                com.applovin.impl.sdk.network.d_2 postbackRequest = (com.applovin.impl.sdk.network.d_2) this.arg3;
                AppLovinPostbackListener listener = (AppLovinPostbackListener) this.arg2;
                com.applovin.impl.sdk.network.b_2.e(postbackService, postbackRequest, listener);
                break;

            case 4:
                JsWebView webView = (JsWebView) this.arg1;
                String method = (String) this.arg3;
                ArrayList arguments = (ArrayList) this.arg2;

                // For method "play" and arguments [1, 2], the pieces are "javascript:play(", "1,2"
                // and ')'; a limit of -1 means no element is truncated.
                String script = Strings.build(
                        new StringBuilder("javascript:")
                                .append(method)
                                .append('('),
                        CollectionsKt.joinToString(arguments, ",", "", "", -1, "...", null),
                        ')'
                );

                webView.loadUrl(script);
                break;

            case 5:
                AdSdkHost.KeyHandler handler = (AdSdkHost.KeyHandler) this.arg1;
                AdSdkHost host = handler.outer;
                AdSettings.AdSettingsListener listener1 = (AdSettings.AdSettingsListener) this.arg3;
                // If the host reports the listener visible, the key event is dispatched directly;
                // otherwise the listener's request is queued on the host's list binding with a new
                // PendingCommand.
                if (host.isVisible(listener1)) {
                    KeyEvent keyEvent = (KeyEvent) this.arg2;
                    host.dispatchKey(keyEvent, false);
                } else {
                    SessionUsers.Request request = listener1.request;
                    request.getClass();

                    IncludedListBinding binding = host.listBinding;
                    binding.getClass();

                    binding.enqueue(1, new PendingCommand(binding, 0), request, true);
                }
                // Runs after either branch, leaving handler.pending null.
                handler.pending = null;
                break;

            default:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.arg1;
                Promise.Resolver resolver = (Promise.Resolver) this.arg3;
                FunctionBase function = (FunctionBase) this.arg2;
                // Completes the promise with the function's result unless it was cancelled.
                if (!atomicBoolean.get()) {
                    // Any Throwable from the function, including an Error, rejects the promise; if
                    // the flag is already set, neither resolve nor reject is called.
                    try {
                        Object value = ((Function0) function).invoke();
                        resolver.resolve(value);
                    }
                    catch (Throwable error) {
                        resolver.reject(error);
                    }
                }
                break;
        }
    }
}
