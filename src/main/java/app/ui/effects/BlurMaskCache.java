/*
 * Holds BlurMaskFilter objects in a SparseArray keyed by int values.
 */
package app.ui.effects;

import android.graphics.BlurMaskFilter;
import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;

public final class BlurMaskCache {

    @NotNull
    public final SparseArray<BlurMaskFilter> blurMaskFilters = new SparseArray<>();
}
