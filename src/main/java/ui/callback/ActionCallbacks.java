/*
 * Listener contract with three hooks: start, stop and dismiss.
 */
package ui.callback;

public interface ActionCallbacks {
    void onStart();

    void onStop();

    void onDismiss();
}
