/*
 * Completion callback whose two onFinished variants default to doing nothing, so implementers
 * override only the one they need.
 */
package app.analytics2;

public interface Callback {

    default void onFinished() {}

    default void onFinished(boolean result) {}
}
