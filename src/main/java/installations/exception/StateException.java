/*
 * Unchecked installations error subtype that carries only a message.
 */
package installations.exception;

public final class StateException extends InstallationsException {
    public StateException(String str) {
        super(str);
    }
}
