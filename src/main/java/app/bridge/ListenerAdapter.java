/*
 * A multi-interface adapter like CallbackAdapter. Each instance stores a target object and a kind,
 * and each interface method casts the target to the type it expects. invoke and then read kind to
 * choose a branch. handle works together with CallbackAdapter.registerBreadcrumbHandler:
 * breadcrumb handlers queued on the shared proxy while analytics is unavailable are replayed into
 * the real receiver once it arrives. onConnected fills a media controller's session state from a
 * connection result and must run at most once per controller.
 */
package app.bridge;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsListener;
import analyticsconnector.AnalyticsBridge;
import breadcrumb.BreadcrumbHandler;
import crash.AnalyticsDeferredProxy;
import crash.CrashlyticsOriginListener;
import crashevents.AnalyticsEventLogger;
import crashevents.BlockingEventLogger;
import crashevents.BreadcrumbAnalyticsReceiver;
import crashlog.Logger;
import crashreport.SessionReport;
import deferred.Deferred;
import deferred.Provider;
import media.MediaMetadata;
import media.PlaybackError;
import media.Player;
import media.Tracks;
import registration.ListenerHandle;
import session.AdSettings;
import session.ButtonResolver;
import session.ControllerBinding;
import session.ControllerImpl;
import session.IncludedListBinding;
import session.PlayerInfo;
import session.SessionInfo;
import session.SessionStub;
import session.ShowCoroutine;
import sync.SynchronizationGuard;
import transport.EventStore;
import util.ListenerSet;
import util.PlayerLog;

public final class ListenerAdapter implements ListenerSet.Event, Deferred.Handler, Continuation, ControllerImpl.RemoteTask,
        ControllerBinding.ConnectionCallback, IncludedListBinding.StopListener, SynchronizationGuard.CriticalSection {

    public final int kind;
    public final Object target;

    public ListenerAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The event time is ignored and kind is fixed to 2, so invoke on this instance reports a
     * player error.
     */
    public ListenerAdapter(AnalyticsListener.EventTime eventTime, PlaybackError error) {
        this.kind = 2;
        this.target = error;
    }

    @Override
    public void onStop(AdSettings.ControllerInfo controllerInfo) {
        ((IncludedListBinding) this.target).controller.playback.stop();
    }

    @Override
    public void runRemote(SessionStub stub, int sequence) throws RemoteException {
        stub.dispatch(((ControllerImpl) this.target).controllerStub, sequence);
    }

    @Override
    public void onConnected(ControllerImpl controller) {
        // A binder that is already set means a connection result was applied earlier. A second
        // result releases the controller instead of overwriting its state.
        if (controller.sessionBinder != null) {
            PlayerLog.d("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
            controller.getController().release();
            return;
        }
        SessionInfo sessionInfo = (SessionInfo) this.target;
        controller.sessionBinder = sessionInfo.sessionBinder;
        controller.sessionCommands = sessionInfo.sessionCommands;
        controller.commandsFromSession = sessionInfo.commandsFromSession;
        controller.commandsFromPlayer = sessionInfo.commandsFromPlayer;
        // The commands the controller may use are the intersection of those allowed by the session
        // and those offered by the player. The button layout below is resolved against that
        // intersection.
        Player.Commands availableCommands = ControllerImpl.intersectCommands(controller.commandsFromSession, controller.commandsFromPlayer);
        controller.availableCommands = availableCommands;
        controller.customLayout = sessionInfo.customLayout;
        controller.resolvedLayout = ButtonResolver.resolve(controller.customLayout, controller.sessionCommands, availableCommands);
        controller.sessionActivity = sessionInfo.sessionActivity;
        try {
            // sessionBinder is already set at this point, so even when linking fails and the
            // controller is released, any later connection result is rejected by the check above.
            sessionInfo.sessionBinder.asBinder().linkToDeath(controller.deathRecipient, 0);
        } catch (RemoteException unused) {
            controller.getController().release();
            return;
        }
        ShowCoroutine showCoroutine = controller.token;
        // The connected token keeps the uid and package of the original token but takes the
        // versions, binder and extras from the session.
        controller.connectedToken = new ShowCoroutine(showCoroutine.impl.getUid(), sessionInfo.libraryVersion, sessionInfo.interfaceVersion, showCoroutine.impl.getPackageName(), sessionInfo.sessionBinder, sessionInfo.tokenExtras);
        // The notification comes last, so listeners see every field above already filled in.
        controller.getController().notifyAccepted();
    }

    @Override
    public Object execute() {
        return ((EventStore) this.target).cleanUp();
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
        Logger logger = Logger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsBridge bridge = (AnalyticsBridge) provider.get();
        AnalyticsEventLogger eventLogger = new AnalyticsEventLogger(bridge);
        CrashlyticsOriginListener listener = new CrashlyticsOriginListener();
        // Registration is tried under the "clx" origin first, falling back to "crash". The warning
        // below is logged only when the fallback succeeds.
        ListenerHandle handle = bridge.registerListener("clx", listener);
        if (handle == null) {
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", (Throwable) null);
            }
            ListenerHandle crashHandle = bridge.registerListener("crash", listener);
            if (crashHandle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable) null);
            }
            handle = crashHandle;
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbAnalyticsReceiver receiver = new BreadcrumbAnalyticsReceiver();
            BlockingEventLogger blockingLogger = new BlockingEventLogger(eventLogger, TimeUnit.MILLISECONDS);
            // The swap happens under the proxy's monitor, the same lock
            // CallbackAdapter.registerBreadcrumbHandler takes. Queued handlers are first replayed
            // into the new receiver, and only then does the proxy's source become the receiver, so
            // later registrations go straight to it.
            synchronized (proxy) {
                Iterator it = proxy.breadcrumbHandlers.iterator();
                while (it.hasNext()) {
                    receiver.registerBreadcrumbHandler((BreadcrumbHandler) it.next());
                }
                listener.breadcrumbReceiver = receiver;
                listener.eventReceiver = blockingLogger;
                proxy.breadcrumbSource = receiver;
                proxy.eventLogger = blockingLogger;
            }
            return;
        }
        // Reached only when both origins returned a null handle; the proxy keeps its placeholder
        // source and logger.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", (Throwable) null);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 sends metadata, 1 sends tracks, 2 sends a player error to an analytics listener,
        // and any other kind sends the shuffle flag from the player info.
        switch (this.kind) {
            case 0:
                ((Player.Listener) obj).onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            case 1:
                ((Player.Listener) obj).onTracksChanged((Tracks) this.target);
                return;
            case 2:
                ((AnalyticsListener) obj).onPlayerError((PlaybackError) this.target);
                return;
            default:
                ((Player.Listener) obj).onShuffleModeEnabledChanged(((PlayerInfo) this.target).shuffleModeEnabled);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        int kind = this.kind;
        boolean enqueued = true;
        // Every kind except 4 runs the target Runnable and returns an already completed null task,
        // whatever the outcome of the incoming task.
        if (kind != 4) {
            ((Runnable) this.target).run();
            return Tasks.forResult(null);
        } else {
            if (task.isSuccessful()) {
                SessionReport report = (SessionReport) task.getResult();
                Logger logger = Logger.DEFAULT;
                logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                File reportFile = report.getReportFile();
                // A failed delete is only logged; the method still reports the report as enqueued.
                if (reportFile.delete()) {
                    logger.debug("Deleted report file: " + reportFile.getPath());
                } else {
                    logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), (Throwable) null);
                }
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                enqueued = false;
            }
            // The result is a Boolean that is true on success and false when the task failed.
            return enqueued;
        }
    }
}
