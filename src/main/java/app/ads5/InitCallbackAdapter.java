/*
 * Bridges SDK init callbacks to an InitTask. Success calls notifyResult with true and an empty
 * message; failure passes false with the SDK's message.
 */
package app.ads5;

public final class InitCallbackAdapter implements InitCallback {
    public final InitTask this$0;

    public InitCallbackAdapter(InitTask initTask) {
        this.this$0 = initTask;
    }

    @Override
    public final void onInitFailed(String msg) {
        this.this$0.notifyResult(false, msg);
    }

    @Override
    public final void onInitSuccess() {
        this.this$0.notifyResult(true, "");
    }
}
