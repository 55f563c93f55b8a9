/*
 * Adapts one object, held in target, to many unrelated callback interfaces, so a single class can
 * stand in for each callback. Each interface method casts target to the type it needs and then
 * forwards the call, so an instance only works for the callback that matches what target was built
 * with. type matters only to invoke, where it picks which player event is delivered to each
 * listener. The other methods ignore type. The remaining work is done by target or by the argument
 * passed in.
 */
package app.bridge;

import android.os.RemoteException;
import android.view.Surface;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sdkinternals.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.facebook.ads.AudienceNetworkAds;
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.CommentDetailActivity;

import app.ads5.InitCallbackAdapter;
import app.function.ApplyFunction;
import com.google.common.util.concurrent.ListenableFuture;
import app.media.PlayerEvents;
import app.session.AdSdkHost;
import app.session.ControllerImpl;
import app.session.LegacyController;
import app.session.LibrarySessionImpl;
import app.session.PlayerSnapshot;
import app.session.SessionBinder;
import app.session.SessionCore;
import app.session.SessionExecutor;
import androidx.media3.common.Player;
import app.session.SessionStub;
import androidx.core.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class CallbackAdapter2 implements ListenerSet.Event, SwipeRefreshLayout.OnRefreshListener, ApplyFunction,
        ControllerImpl.RemoteCall, SessionStub.SessionTask, Consumer, AudienceNetworkAds.InitListener {
    /**
     * Read only by invoke: 1 delivers an error change, 5 delivers a snapshot change, and any other
     * value delivers a details change.
     */
    public final int type;
    /**
     * Cast per method, so calling a callback whose expected class differs from target's actual
     * class throws ClassCastException.
     */
    public final Object target;

    public CallbackAdapter2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        int value = 0;
        ((CommentDetailActivity) target).loadComments();
    }

    @Override
    public void run(SessionBinder binder, int seq) throws RemoteException {
        binder.dispatch(((ControllerImpl) target).controllerStub, seq);
    }

    /**
     * Registers the listener with the session, then starts loading the string in target. A
     * callback runs through a SessionExecutor for this session when the load finishes, and the
     * same future is returned so the caller can observe it too.
     */
    @Override
    public Object execute(AdSdkHost host, SessionCore.AdSettingsListener adSettingsListener, int seq) {
        LibrarySessionImpl session = (LibrarySessionImpl) host;
        session.registerController(adSettingsListener);
        ListenableFuture result = session.loader.load((String) target);
        result.addListener(new androidx.fragment.app.j_2(
                session, result, adSettingsListener, 7), new SessionExecutor(session, 1));
        return result;
    }

    @Override
    public void invoke(Object obj) {
        // For example, type 5 with a PlayerSnapshot target sends that snapshot's info to every
        // listener the event is invoked on.
        switch (type){
            case 1 :
                ((PlayerEvents.Listener) obj).onErrorChanged(((PlaybackInfo) target).error);
                break;
            case 5 :
                ((PlayerEvents.Listener) obj).onSnapshotChanged(((PlayerSnapshot) target).info);
                break;
            default :
                ((PlayerEvents.Listener) obj).onDetailsChanged(((LegacyController.ControllerState) target).current.details);
                break;
        }
    }

    @Override
    public void accept(Object video) {
        ((Player) video).setVideoSurface((Surface) target);
    }

    @Override
    public Object apply_2(Object obj) {
        return AppLovinNativeAdImpl.v((TriggerInvalidationTracker) target, (v4_2) obj);
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        // An exception from onInitSuccess is printed and swallowed, so it never reaches the
        // caller. An exception thrown on the failure path is not caught here.
        if (initResult.isSuccess()) {
            try {
                ((InitCallbackAdapter) target).onInitSuccess();
            }catch (Exception error){
                error.printStackTrace();
            }
        } else {
            ((InitCallbackAdapter) target).onInitFailed(initResult.getMessage());
        }
    }
}
