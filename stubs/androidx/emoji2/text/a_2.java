package androidx.emoji2.text;

import android.content.Context;

/**
 * Stand-in for an internal of emoji2 that a copied branch calls (app.bridge.SwitchRunnable kind 3):
 * the default config factory, which looks for a downloadable-font provider. None is found here,
 * so a(context) gives null and the caller reports the missing provider.
 */
public final class a_2 {
    private a_2() {
    }

    public static e_2 a(Context context) {
        return null;
    }
}
