/*
 * Spring whose target is read from its Toggle on each call, 1 when on is true and 0 otherwise, so
 * flipping the flag retargets the running animation.
 */
package app.animation;

public final class ToggleSpring extends Spring {
    public final Toggle toggle;

    public ToggleSpring(Toggle toggle, float defaultValue, float threshold, float damping) {
        super(defaultValue, threshold, damping);
        this.toggle = toggle;
    }

    @Override
    public final Float getTarget() {
        return toggle.on ? toggle.onValue : toggle.offValue;
    }

    @Override
    public final Float getValue() {
        return getTarget();
    }
}
