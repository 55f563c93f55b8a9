package kotlin.text;

import kotlin.Unit;

/**
 * Stand-in for an internal of the Kotlin standard library that a copied branch
 * (app.callback.UiActionHandler mode 7) calls with an int. Does nothing.
 */
public class g_2 {
    public Object b(int value) {
        return Unit.INSTANCE;
    }
}
