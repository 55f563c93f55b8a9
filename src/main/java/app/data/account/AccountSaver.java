/*
 * Saves a login response into preferences and starts a push-token refresh. The user object is
 * stored as Gson JSON, its id as a decimal string and the token as it is, each only when present.
 * When a token exists, a coroutine in the app scope on Dispatchers.IO asks Firebase Messaging for
 * its token and hands the task to FcmTokenListener. A timestamp is always written, and the
 * response is then posted on the default EventBus.
 */
package app.data.account;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.fcm2.FcmTokenListener;

import org.greenrobot.eventbus.EventBus;
import app.json.JsonParser;
import prefs.PreferenceStore;


import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class AccountSaver {
    public static final void saveAccount(LoginResponse loginResponse) {
        UserInfo userInfo = loginResponse.getUser();

        if (userInfo != null) {
            PreferenceStore.INSTANCE.getClass();
            PreferenceStore.putString("qexZG4lyQBArNx3P", JsonParser.getGson().toJson(userInfo));
        }

        UserInfo userInfo2 = loginResponse.getUser();
        Number id;
        // The id may be any Number type. longValue() turns it into a long first, so an Integer 42
        // is stored as the string "42".
        if (userInfo2 != null && (id = userInfo2.getId()) != null) {
            long l = id.longValue();
            PreferenceStore.INSTANCE.getClass();
            PreferenceStore.putString("o3wyv5GCMSzalHp5", String.valueOf(l));
        }

        String str = loginResponse.getToken();
        // A null token skips both storing the token and the FCM fetch. The timestamp and the
        // EventBus post below still happen.
        if (str != null) {
            PreferenceStore.INSTANCE.getClass();
            PreferenceStore.putString("uZm4aC1Ym3XCxvDm", str);
            boolean firstRun = MyApp.sFirstRun;
            MyApp myApp = MyApp.Companion.getInstance();

            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            CoroutineDispatcher coroutineContextHolder = Dispatchers.getIO();
            // Suspend lambda with no suspension points. invokeSuspend rethrows any failure passed
            // in as its result, starts the token task and finishes in one step.
            @DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.datasource.entity.UserDataEntityKt$executeSaveAccount$3$1", f = "UserDataEntity.kt", l = {}, m = "invokeSuspend")
            class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                public SyncCoroutine(int arity, Continuation completion) {
                    super(arity, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // create builds a new instance for every start, so each launched coroutine has
                    // its own continuation state.
                    return (Continuation<Unit>) (Continuation) new SyncCoroutine(2, completion);
                }

                @Override
                public final Object invoke(Object value, Object value1) {
                    return ((SyncCoroutine) (Object) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);

                    FirebaseMessaging messaging;
                    synchronized (FirebaseMessaging.class) {
                        messaging = FirebaseMessaging.getInstance();
                    }

                    // getToken gives the cached token or fetches one on the messaging executor.
                    Task t = messaging.getToken();
                    // The listener runs when the task completes, which can be after this coroutine
                    // has already returned Unit.
                    t.addOnCompleteListener(new FcmTokenListener());
                    return Unit.INSTANCE;
                }
            }

            SyncCoroutine coroutine = new SyncCoroutine(2, null);
            // Launched in the app-wide scope on the IO dispatcher, so the fetch does not block
            // saveAccount and is not tied to the caller's lifecycle.
            BuildersKt.launch(myApp.getAppScope(), coroutineContextHolder, CoroutineStart.DEFAULT, coroutine);
        }
        PreferenceStore.INSTANCE.getClass();
        // In this putLong the value comes first and the key second.
        PreferenceStore.putLong(System.currentTimeMillis(), "RrcGiz063HXrfZbn");
        // Posted after all the writes, so subscribers see preferences that are already updated.
        EventBus.getDefault().post(loginResponse);
    }
}
