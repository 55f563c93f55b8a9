package bridge;

import kotlin.jvm.functions.Function1;

/**
 * Runnable that hands its argument to a function when run; PlaybackService posts these to the
 * player thread with itself as the argument. kind is kept for the caller's bookkeeping.
 */
public final class PlayerTask implements Runnable {
    public final int kind;
    public final Function1 function;
    public final Object argument;

    public PlayerTask(int kind, Function1 function, Object argument) {
        this.kind = kind;
        this.function = function;
        this.argument = argument;
    }

    @Override
    public void run() {
        function.invoke(argument);
    }
}
