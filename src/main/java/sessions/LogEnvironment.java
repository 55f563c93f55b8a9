/*
 * Log environments, each with a fixed number that getNumber returns. A NumberedEnum is encoded by
 * that number rather than by its position in the enum.
 */
package sessions;

import com.google.firebase.encoders.json.NumberedEnum;

public enum LogEnvironment implements NumberedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    private LogEnvironment(int value) {
        this.value = value;
    }
}
