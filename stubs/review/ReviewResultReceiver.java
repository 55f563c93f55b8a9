package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the result receiver of Play Core's review library (not served) that a copied branch
 * (app.discover.CallbackAdapter) hands to Play Core's dialog wrapper activity; kept so CallbackAdapter
 * compiles. The wrapper's result completes the flow's task.
 */
public class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompletionSource source;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
