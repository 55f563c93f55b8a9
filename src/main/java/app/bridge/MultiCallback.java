package app.bridge;

import android.util.Log;

import com.facebook.FacebookSdk;

/**
 * SDK start-up callbacks chosen by kind. Kind 13: the Facebook SDK finished initialising
 * (InjectOtherCoroutine); it only records that in the log.
 */
public final class MultiCallback implements FacebookSdk.InitializeCallback {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitialized() {
        if (kind == 13) {
            Log.d("FacebookSdk", "initialized");
        }
    }
}
