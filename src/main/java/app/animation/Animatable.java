/*
 * Contract for stepwise animations: advance moves one step, isFinished reports the state.
 */
package app.animation;

public interface Animatable {
    boolean isFinished();
    void advance();
}
