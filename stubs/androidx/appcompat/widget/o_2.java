package androidx.appcompat.widget;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for an obfuscated internal (the attribution-data request builder of the copied event
 * reporter) that copied branches name. Forwarded data is dropped. Built with a kind, it is also a
 * success step of a task chain (kind 12 in app.ads2.RemoteConfigInitializer) that passes the
 * result on.
 */
public class o_2 implements SuccessContinuation<Object, Object> {
    public final int kind;

    public o_2() {
        this(0);
    }

    public o_2(int kind) {
        this.kind = kind;
    }

    public static void p(Map map) {
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(result);
    }
}
