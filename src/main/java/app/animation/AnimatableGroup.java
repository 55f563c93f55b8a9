/*
 * Supplies a non-null list of Animatable values that belong to one group.
 */
package app.animation;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AnimatableGroup {
    @NotNull
    List<Animatable> getValues();
}
