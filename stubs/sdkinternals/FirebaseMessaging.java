package sdkinternals;

import android.content.Context;

import com.google.firebase.messaging.q_2;

import java.util.concurrent.Executor;

/**
 * Stand-in for an internal of Firebase Messaging that a copied branch calls (ads.TaskRunnable kind
 * 8): FirebaseMessaging under its obfuscated members, which the real SDK names differently - the
 * context (c), the messaging client (d), the proxy-notification switch (e()) and the task executor
 * (g). Proxied notifications stay off, so the branch does nothing.
 */
public final class FirebaseMessaging {
    public Context c;
    public q_2 d = new q_2();
    public Executor g = Runnable::run;

    /** Whether proxied notifications are on; they are off here. */
    public boolean e() {
        return false;
    }
}
