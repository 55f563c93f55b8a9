/*
 * Network callback that acts when a network becomes available at least 2000 ms after startTime and
 * the device is online: it queues a DelayedStartTask on the shared EventManager's executor with a
 * 2000 ms delay and code -103.
 */
package events;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import network.NetworkUtils;

public final class NetworkRetryCallback extends ConnectivityManager.NetworkCallback {
    public final long startTime;
    public final Context context;

    public NetworkRetryCallback(long startTime, Context context) {
        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        if (System.currentTimeMillis() - startTime < 2000) {
            return;
        }
        EventManager manager = EventManager.INSTANCE;
        if (NetworkUtils.isOnline(context)) {
            manager.executor.execute(new DelayedStartTask(manager, 2000, -103));
        }
    }
}
