/*
 * Wraps one target object and exposes it through many one-method callback interfaces: swipe
 * refresh, player listeners, session calls, Play tasks and remote config. Each callback casts
 * target to the type it needs. An instance therefore works only for the callbacks whose cast
 * matches what it was built with, and any other call throws ClassCastException. The target is the
 * only state, and the callbacks do not depend on each other's order.
 */
package app.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.MultiActionHandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import config.ActivationContinuation;
import remoteconfig.RemoteConfigClient;

import app.home.ListViewModel;

import java.util.Objects;

import listeners.ListenerList;
import listeners.ValueConsumer;

import media.EventFlags;
import media.PlaybackAttributes;
import media.PlayerApi;
import app.session.PlayerSnapshot;

import app.library.ReviewPromptHelper;

import review.ReviewFlowInfo;
import review.ReviewLauncher;
import review.ReviewResultReceiver;

import app.session.AdSdkHost;
import session.AdSettings;
import session.LibrarySessionHost;
import session.PendingTask;
import session.PlayerHost;
import session.RemoteController;
import session.SessionBinder;
import session.SessionStub;
import session.StateReceiver;

public final class CallbackAdapter implements SwipeRefreshLayout.OnRefreshListener, SuccessContinuation,
        SessionBinder.RemoteCall, ListenerList.Event, ListenerList.IterationFinishedEvent, ValueConsumer,
        SessionStub.SessionTask, OnCompleteListener, OnSuccessListener {
    /**
     * Set once in the constructor and never checked, so a wrong type shows up only when a callback
     * casts it.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ((StateReceiver) obj).onState((PlayerSnapshot) this.target);
    }

    @Override
    public void onRefresh() {
        // The cursor is cleared and hasMore is set before loadMoreData(false, true) runs, so the
        // reload sees the reset paging; with a null view model only hasMore is reset.
        CommentFragment commentFragment = (CommentFragment) this.target;
        ListViewModel listViewModel = commentFragment.viewModel3;
        if (listViewModel != null) {
            listViewModel.commentCursor = "";
        }
        commentFragment.hasMore = true;
        commentFragment.loadMoreData(false, true);
    }

    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        PlayerApi.Listener listener = (PlayerApi.Listener) obj;
        PlayerHost playerHost = (PlayerHost) this.target;
        // getClass() on the cast target throws NullPointerException for a null target before the
        // listener is reached.
        playerHost.getClass();
        listener.onEvents(playerHost.player, new PlayerApi.Events(flags));
    }

    @Override
    public void call(RemoteController controller, int seq) throws RemoteException {
        // Sends the binder's session token with the caller's sequence number; a RemoteException
        // from the controller goes to the caller.
        controller.send(((SessionBinder) this.target).sessionToken, seq);
    }

    @Override
    public Object run(AdSdkHost adSdkHost, AdSettings.AdSettingsListener adSettingsListener, int seq) {
        LibrarySessionHost libraryHost = (LibrarySessionHost) adSdkHost;
        // The host must be a LibrarySessionHost; the target is passed on as the session task, with
        // a new PendingTask built from the same listener and sequence number.
        return SessionStub.dispatchForLibrary(libraryHost, adSettingsListener, seq, (SessionStub.SessionTask) this.target, new PendingTask(adSettingsListener, seq));
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onAttributesChanged((PlaybackAttributes) this.target);
    }

    @Override
    public void onComplete(Task task) {
        // Only a successful request with a non-null reviewDialog starts anything. A no-op flow
        // yields an already completed task and any other flow launches the wrapper activity. When
        // the launcher is null, flowTask stays null and no listener is attached.
        if (task.isSuccessful()) {
            ReviewFlowInfo flowInfo = (ReviewFlowInfo) task.getResult();
            ReviewLauncher launcher = ReviewPromptHelper.reviewDialog;
            Task flowTask = null;
            if (launcher != null) {
                if (flowInfo.isNoOp()) {
                    flowTask = Tasks.forResult(null);
                } else {
                    Activity activity = (FragmentActivity) this.target;
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", flowInfo.confirmationIntent());
                    // Passes the target activity's current system UI visibility flags and a result
                    // receiver bound to the launcher's handler; flowTask is the task of the
                    // completion source given to that receiver.
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    Handler handler = launcher.handler;
                    intent.putExtra("result_receiver", new ReviewResultReceiver(handler, taskCompletionSource));
                    activity.startActivity(intent);
                    flowTask = taskCompletionSource.getTask();
                }
            }
            if (flowTask != null) {
                flowTask.addOnCompleteListener(new androidx.appcompat.view.menu.d_2(22));
            }
        } else {
            Objects.toString(task.getException());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((MultiActionHandler) this.target).invoke(obj);
    }

    @Override
    public Task then(Object obj) {
        // Reads the fetched and activated cache tasks once, at indexes 0 and 1, and waits until
        // both finish whether or not either fails. It then runs ActivationContinuation on the
        // client's executor with those same two tasks; the incoming value is unused.
        Task[] taskArr = new Task[2];
        RemoteConfigClient client = (RemoteConfigClient) this.target;
        Task fetchedTask = client.fetchedCache.get();
        taskArr[0] = fetchedTask;
        Task activatedTask = client.activatedCache.get();
        taskArr[1] = activatedTask;
        return Tasks.whenAllComplete(taskArr).continueWithTask(client.executor, new ActivationContinuation(client, fetchedTask, activatedTask));
    }
}
