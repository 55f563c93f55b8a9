package permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the list helpers of the runtime-permission library the app was built with (not
 * served here): they turn a permission array into the list the checker reads.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** The permissions as a fixed-size list, in the order given. */
    public static List<String> asList(String... permissions) {
        return Arrays.asList(permissions);
    }

    /** The permissions as a new modifiable list, in the order given. */
    public static ArrayList<String> asArrayList(String... permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    /** Same as {@link #asArrayList}: callers that copied the array first hand it here. */
    public static ArrayList<String> toList(String[] permissions) {
        return asArrayList(permissions);
    }
}
