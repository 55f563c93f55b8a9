package grant;

import app.util.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Status callback of a permission request (DialogUtils.requestPermissions): it receives -3 when
 * the permission is already held, 1 when the system request is shown, 2 or 3 when it is refused.
 * Kind 1 is the splash screen's notification request: it logs the system request being shown.
 */
public final class GrantCallback implements Function1<Integer, Unit> {
    public final int kind;

    public GrantCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer status) {
        if (kind == 1 && status != null && status == 1) {
            AnalyticsLogger.logRemoteEvent("notice_13grant_show");
        }
        return Unit.INSTANCE;
    }
}
