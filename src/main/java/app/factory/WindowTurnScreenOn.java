/*
 * Makes the given lock-screen activity turn the screen on.
 */
package app.factory;

public final class WindowTurnScreenOn {
  public static void turnScreenOn(BaseLockScreenActivity activity) {
    activity.setTurnScreenOn(true);
  }
}
