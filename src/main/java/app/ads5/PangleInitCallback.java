/*
 * Adapts Pangle's PAGSdk init callback to InitCallbackAdapter. Success maps to onInitSuccess,
 * while failure passes only the message on and drops the numeric code.
 */
package app.ads5;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
        public final InitCallbackAdapter $callback;

        public PangleInitCallback(InitCallbackAdapter callbackAdapter) {
            this.$callback = callbackAdapter;
        }

        @Override
        public final void fail(int code, String err) {
            this.$callback.onInitFailed(err);
        }

        @Override
        public final void success() {
            this.$callback.onInitSuccess();
        }
    }
