/*
 * No-argument function object that does nothing and returns Unit, for use wherever a Function0
 * callback is required.
 */
package app.ads5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
