/*
 * Throwable subclass that passes its message and cause straight to Throwable.
 */
package app.http;

public final class ApiException2 extends Throwable {
    public ApiException2(String message, Throwable cause) {
        super(message, cause);
    }
}
