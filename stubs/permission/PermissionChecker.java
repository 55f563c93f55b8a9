package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Stand-in for the grant checks of the runtime-permission library the app was built with (not
 * served here): a list counts as granted when every permission in it is granted to the app.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** True when every permission of the list is granted; an empty list counts as granted. */
    public static boolean isGranted(Context context, List<String> permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The boxed form of {@link #isGranted}, for callers that hand the result on as an Object. */
    public static Boolean check(Context context, List<String> permissions) {
        return isGranted(context, permissions);
    }
}
