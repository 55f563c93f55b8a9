/*
 * Makes notification channels. createChannel uses the given id at importance 3
 * (IMPORTANCE_DEFAULT). createDefaultChannel uses a fixed id at importance 2 (IMPORTANCE_LOW).
 */
package app.callback;

import android.app.NotificationChannel;

public final class NotificationChannels {

    public static final void ensure() {
    }

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, 3);
    }

    public static NotificationChannel createDefaultChannel(String name) {
        return new NotificationChannel("default_channel_id", name, 2);
    }
}
