/*
 * Unchecked installations error subtype that carries only a message.
 */
package installations.exception;

public final class NetworkException extends InstallationsException {
    public NetworkException(String str) {
        super(str);
    }
}
