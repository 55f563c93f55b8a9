package factories;

import app.startup.FirstDayChecker;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of a lazy value; kind chooses what is made. Kind 2: the first-day check of the
 * bucketed revenue tracker.
 */
public final class ElementFactory implements Function0<Object> {
    public final int kind;

    public ElementFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                return new FirstDayChecker();
        }
    }
}
