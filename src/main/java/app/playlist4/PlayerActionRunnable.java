package app.playlist4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import t1.z_2;

/**
 * Applies action to the captured player when invoked and always returns Unit.
 */
public final class PlayerActionRunnable implements Function0 {
    public final Function1<z_2, Unit> action;
    public final z_2 player;

    public PlayerActionRunnable(Function1<z_2, Unit> function1, z_2 player) {
        this.action = function1;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.player);
        return Unit.INSTANCE;
    }
}
