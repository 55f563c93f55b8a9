/*
 * Unchecked base type for installations errors, built from a message, a cause or both.
 */
package installations.exception;

public class InstallationsException extends RuntimeException {
    public InstallationsException(String str) {
        super(str);
    }

    public InstallationsException(String str, Throwable th) {
        super(str, th);
    }

    public InstallationsException(Throwable th) {
        super(th);
    }
}
