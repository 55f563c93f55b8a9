/*
 * Pairs a start PointF with an end PointF. The constructor stores the given objects as they are,
 * without copying them.
 */
package image.transform;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public final class PointPair {
    @NonNull public final PointF start;
    @NonNull public final PointF end;

    public PointPair(@NonNull PointF start, @NonNull PointF end) {
        this.start = start;
        this.end = end;
    }
}
