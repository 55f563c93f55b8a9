/*
 * Stores two objects with an int code and, when run, performs the small action that code selects.
 * The actions are: run a task under a thread factory's priority and policy, notify task listeners,
 * call ad view and image helpers, report a string result, append lyric lines and redraw, deliver a
 * future's result to a callback, or register a listener with a dispatcher. Each case casts arg1
 * and arg2 to the types it expects.
 */
package tasks;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import collections.ListUtils;
import futures.ResultFuture;
import mediacompat.BrowserService;
import mediacompat.PendingResult;
import mediautil.Checks;
import mediautil.Logs;
import session.ActionResult;
import session.AdSdkHost;
import session.AdSettings;
import session.CommandDispatcher;
import session.DispatchCommand;
import taskevents.TaskHolder;
import tasklisteners.TaskListener;
import values.ValueListener;

/** Runnable that performs one of several small actions, selected by {@code type}, on its two arguments. */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable(int type, Object arg1, Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Apply the factory's thread priority and strict-mode policy, then run the wrapped task.
                NamedThreadFactory namedThreadFactory = (NamedThreadFactory) arg1;
                // Process.setThreadPriority takes an Android (Linux nice) priority, not a
                // java.lang.Thread priority.
                android.os.Process.setThreadPriority(namedThreadFactory.priority);
                if (namedThreadFactory.threadPolicy != null)
                    android.os.StrictMode.setThreadPolicy(namedThreadFactory.threadPolicy);
                Runnable target = (Runnable) arg2;
                target.run();
                break;

            case 1:
                TaskHolder task = (TaskHolder) arg1;
                String lifecycleEvent = (String) arg2;
                // Every listener receives the same instance and event string, in the order
                // getListeners returns them.
                for (TaskListener listener : task.task.getListeners()) {
                    listener.onTaskEvent(task.task.getInstance(), lifecycleEvent);
                }
                break;

            case 2:
                com.applovin.impl.adview.a_2 adViewController = (com.applovin.impl.adview.a_2) arg1;
                WebView webView = (WebView) arg2;
                com.applovin.impl.adview.a_2.t(adViewController, webView);
                break;

            case 3:
                ImageViewUtils.f((Uri) arg1, (ImageView) arg2);
                break;

            case 4:
                ValueListener callback = (ValueListener) arg1;
                callback.onResult((String) arg2, false);
                break;

            case 5:
                LyricViewX lyricViewX = (LyricViewX) arg1;
                ArrayList lines = (ArrayList) arg2;

                int lyricFlags = LyricViewX.LYRIC_FLAGS;
                lyricViewX.getClass();
                ArrayList targetLines = lyricViewX.lines;
                // A null or empty list adds nothing, but the existing lines are still processed,
                // laid out again and redrawn.
                if (lines != null && !lines.isEmpty())
                    targetLines.addAll(lines);

                // Processes the whole list, both old lines and newly added ones.
                ListUtils.process(targetLines);
                lyricViewX.refreshLayout();
                lyricViewX.invalidate();
                break;

            case 6:
                Future future = (ResultFuture) arg1;
                BrowserService.ResultCallback callback1 = (PendingResult) arg2;
                try {
                    // The get call blocks this thread until the future completes.
                    ActionResult result = (ActionResult) future.get();
                    Checks.notNull(result, "SessionResult must not be null");
                    callback1.onSuccess(result.payload);
                }
                catch (CancellationException | ExecutionException | InterruptedException e) {
                    // A cancellation, a failed computation or an interrupted wait ends here: it is
                    // logged and then reported as a failure, and the payload is passed only after
                    // a successful get.
                    Logs.error("MLSLegacyStub", "Custom action failed", e);
                    callback1.onFailure();
                }
                break;

            default:
                AdSdkHost host = (AdSdkHost) arg1;
                AdSettings.AdSettingsListener listener = (AdSettings.AdSettingsListener) arg2;
                CommandDispatcher dispatcher = host.dispatcher;
                dispatcher.getClass();
                // Registers the listener with Integer.MIN_VALUE, 1 and a wrapped type-2
                // DispatchCommand built on the same dispatcher and listener.
                dispatcher.register(listener, Integer.MIN_VALUE, 1, CommandDispatcher.wrap(new DispatchCommand(2, dispatcher, listener)));
                break;
        }
    }
}
