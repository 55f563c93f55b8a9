/*
 * An ApiException whose Status carries a Play install error code and a readable message; zero is
 * rejected.
 */
package install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import installcodes.InstallErrorCodes;

import java.util.HashMap;
import java.util.Locale;

import strings.StringConcat;

public final class InstallErrorException extends ApiException {
    public InstallErrorException(int installErrorCode) {
        super(new Status(installErrorCode, buildMessage(installErrorCode)));
        // The check runs after super(), so buildMessage has already run for a zero code before the
        // exception is thrown.
        if (installErrorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String buildMessage(int installErrorCode) {
        Locale locale = Locale.getDefault();
        HashMap descriptions = InstallErrorCodes.descriptions;
        Integer code = installErrorCode;
        HashMap codeNames;
        String details;
        // Describe the code only when both its text and its reference anchor are known
        if (descriptions.containsKey(code) && (codeNames = InstallErrorCodes.codeNames).containsKey(code)) {
            details = StringConcat.concat((String) descriptions.get(code),
                    " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
                    (String) codeNames.get(code), ")");
        } else {
            // A code missing from either map gives "Install Error(N): " with nothing after the
            // space, where N is the code formatted with the default locale.
            details = "";
        }
        return String.format(
                locale,
                "Install Error(%d): %s", installErrorCode, details);
    }
}
