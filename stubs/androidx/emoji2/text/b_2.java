package androidx.emoji2.text;

import android.content.Context;

/**
 * Stand-in for an internal of emoji2 (EmojiCompatInitializer's nested background loader) that a
 * copied branch calls (app.bridge.SwitchRunnable kind 3): it holds the context a.
 */
public class b_2 {
    public final Context a;

    public b_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
