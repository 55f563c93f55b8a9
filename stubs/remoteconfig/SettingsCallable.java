package remoteconfig;

import java.util.concurrent.Callable;

/**
 * Stand-in for an internal of Firebase Remote Config that a copied branch runs (app.ads2.RemoteConfigInitializer,
 * kind 0: store the settings on the config). Answers null.
 */
public class SettingsCallable implements Callable<Object> {
    private final int kind;
    private final Object target;
    private final Object arg;

    public SettingsCallable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object call() {
        if (kind == 0 && target instanceof RemoteConfigClient && arg instanceof ConfigSettings) {
            ((RemoteConfigClient) target).settings = (ConfigSettings) arg;
        }
        return null;
    }
}
