/*
 * Callback interface with one reset hook, which does nothing unless an implementer overrides it.
 */
package app.bridge;

public interface ActionHook {

    default void onReset() {
    }
}
