package events;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import app.analytics2.RandomHolder;
import app.analytics2.TaskExecutor;
import app.util.PrefStore;

/**
 * The app's device/customer id for event reporting. The id is made once (the digest of android_id,
 * else a random UUID), kept under "w1hKMrS7", and handed on the main thread to the listener that
 * initialize or setListener installed.
 */
public final class AppEvents {
    public static final AppEvents instance = new AppEvents();
    public static final AppEvents INSTANCE = instance;

    /** Told the customer user id once it is known. */
    public interface AppEventListener {
        void onEvent(String customerUserId);
    }

    private volatile String deviceId;
    private volatile AppEventListener listener;

    private AppEvents() {
    }

    /** A usable id: not empty and not the all-zero advertising id. */
    public static boolean isValidId(String id) {
        return !TextUtils.isEmpty(id) && !"00000000-0000-0000-0000-000000000000".equals(id);
    }

    public String getDeviceId() {
        String id = deviceId;
        if (TextUtils.isEmpty(id)) {
            id = PrefStore.getString("w1hKMrS7", null);
            if (isValidId(id)) deviceId = id;
        }
        return id;
    }

    public String getCustomerUserId() {
        return getDeviceId();
    }

    /** Installs the listener and resolves the id in the background if it isn't stored yet. */
    public void initialize(Context context, AppEventListener listener) {
        setListener(context, listener);
        if (isValidId(getDeviceId())) return;
        final Context appContext = context == null ? null : context.getApplicationContext();
        TaskExecutor.submit(() -> {
            String id = null;
            try {
                if (appContext != null) {
                    String androidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
                    // This android_id value is shared by many devices, so it doesn't count.
                    if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
                        id = RandomHolder.digest(androidId);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (!isValidId(id)) id = UUID.randomUUID().toString();
            PrefStore.putString("w1hKMrS7", id);
            onDeviceId(id);
        });
    }

    /** A null listener only clears the current one. A known id is delivered at once. */
    public void setListener(Context context, AppEventListener listener) {
        this.listener = listener;
        String id = getDeviceId();
        if (listener != null && isValidId(id)) deliver(listener, id);
    }

    public void onDeviceId(String id) {
        deviceId = id;
        AppEventListener current = listener;
        if (current != null) deliver(current, id);
    }

    private static void deliver(AppEventListener listener, String id) {
        Runnable task = () -> {
            try {
                listener.onEvent(id);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        };
        try {
            new Handler(Looper.getMainLooper()).post(task);
        } catch (Throwable e) {
            task.run();
        }
    }
}
