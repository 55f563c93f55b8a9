/*
 * Lets the given lock-screen activity show over the keyguard.
 */
package app.factory;

public final class WindowShowWhenLocked {
  public static void showWhenLocked(BaseLockScreenActivity activity) {
    activity.setShowWhenLocked(true);
  }
}
