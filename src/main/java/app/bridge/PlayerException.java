/*
 * An unchecked exception with a no-argument and a message constructor.
 */
package app.bridge;

public final class PlayerException extends RuntimeException {

    public PlayerException() {
        super();
    }

    public PlayerException(String message) {
        super(message);
    }
}
