/*
 * Moves a float value toward a target by a fixed fraction on each advance call, and snaps to the
 * target once the gap is small enough; subclasses change the target by overriding getTarget or
 * getValue.
 */
package app.animation;

import org.jetbrains.annotations.NotNull;

public class Spring implements Animatable {
    public float current;
    public final float defaultValue;
    public final float threshold;
    public final float damping;
    public boolean finished;

    public Spring(float defaultValue, float threshold, float damping) {
        this.defaultValue = defaultValue;
        this.threshold = threshold;
        this.damping = damping;
    }

    @Override
    public final boolean isFinished() {
        return finished;
    }

    @Override
    public void advance() {
        Float value = getValue();
        if (Float.valueOf(current).equals(value)) {
            finished = false;
            return;
        }
        // Each step closes a damping share of the gap: current 0, target 1 and damping 0.05 give
        // 0.05, then 0.0975.
        current = current + (value - current) * damping;
        // Within threshold the value snaps onto the target, so the approach ends after a finite
        // number of steps.
        if (!(Math.abs(value - current) > threshold)) {
            current = value;
        }
        if (!Float.valueOf(current).equals(value)) {
            finished = true;
        }
    }

    public Float getValue() {
        return getTarget();
    }

    public @NotNull Float getTarget() {
        return defaultValue;
    }
}
