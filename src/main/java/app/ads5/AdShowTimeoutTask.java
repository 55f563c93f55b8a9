/*
 * Timer task that, when run, reports show error -20013, ERROR_AD_SHOW_TIME_OUT, to its AdUnit.
 */
package app.ads5;

import java.util.TimerTask;

public final class AdShowTimeoutTask extends TimerTask {

    public final AdUnit callback;

    public AdShowTimeoutTask(AdUnit callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onShowError(-20013, "ERROR_AD_SHOW_TIME_OUT");
    }
}
