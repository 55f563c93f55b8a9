package app.analytics2;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.util.PrefStore;
import app.util.SessionTimer;

/**
 * The install report: sent once, on the first start that tracks, until the server acknowledges it.
 * canLaunch() tells that it was acknowledged, and then no module is built.
 */
public final class LaunchModule extends Report {

    static final String SENT_FLAG = "install_reported";

    /** Whether the install report has been acknowledged already. */
    public static boolean canLaunch() {
        return PrefStore.getFlag(SENT_FLAG);
    }

    @Override
    public boolean shouldReport() {
        return !canLaunch();
    }

    @Override
    public JsonElement buildPayload(Context context) {
        JsonObject install = new JsonObject();
        install.addProperty("g79u", "install");
        addCommonFields(install, SessionTimer.now());
        return install;
    }

    @Override
    public int getPriority() {
        return 990;
    }

    @Override
    public String getKey() {
        return SENT_FLAG;
    }

    @Override
    public void onReported(boolean reported) {
        if (reported) {
            PrefStore.setFlag(SENT_FLAG);
        }
    }
}
