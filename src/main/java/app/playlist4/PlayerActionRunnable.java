/*
 * Binds an action to a Player so it can run later as a no-argument Function0, for example through
 * LooperPoster.post2; invoke passes the player to the action and returns Unit.
 */
package app.playlist4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.media3.common.Player;

public final class PlayerActionRunnable implements Function0 {
    public final Function1<Player, Unit> action;
    public final Player player;

    public PlayerActionRunnable(Function1<Player, Unit> function1, Player player) {
        this.action = function1;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.player);
        return Unit.INSTANCE;
    }
}
