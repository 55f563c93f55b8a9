/*
 * Animates an on/off state: the on flag picks the spring's target, and advance and isFinished pass
 * straight through to the embedded spring.
 */
package app.animation;

import org.jetbrains.annotations.NotNull;

public final class Toggle implements Animatable {
    public final float onValue = 1f;
    public final float offValue = 0f;
    public boolean on = false;
    @NotNull
    public final ToggleSpring spring = new ToggleSpring(this, onValue, 0.01f, 0.05f);

    // The argument is not used.
    public Toggle(int i) {
    }

    @Override
    public final boolean isFinished() {
        return spring.finished;
    }

    @Override
    public final void advance() {
        spring.advance();
    }
}
