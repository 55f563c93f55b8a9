/*
 * Declares the axis-specific geometry that a carousel layout needs, so one layout routine can
 * serve both axes; HorizontalOrientationHelper and VerticalOrientationHelper fill it in against a
 * CarouselLayoutManager.
 */
package carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Helper class for the CarouselLayoutManager orientation specific calculations */
public abstract class OrientationHelper {

  /**
   * RecyclerView.HORIZONTAL or RecyclerView.VERTICAL, fixed by each subclass's constructor.
   */
  public final int orientation;

  public OrientationHelper(int orientation) {
    this.orientation = orientation;
  }

  public abstract int getStartPadding();

  public abstract int getEndPadding();

  public abstract int getTotalSpace();

  public abstract int getEnd();

  public abstract int getStartOffset();

  public abstract int getEndOffset();

  public abstract float getMarginSum(RecyclerView.LayoutParams lp);

  /**
   * start and end run along the scroll axis: left and right for horizontal, top and bottom for
   * vertical.
   */
  public abstract void layoutChild(int start, int end, View child);

  public abstract RectF createBounds(float childHeight, float childWidth, float maskHeight, float maskWidth);

  public abstract void adjustOverlap(RectF childBounds, RectF scrollLeftBoundary, RectF leftBoundary);

  public abstract void clampBounds(RectF targetBounds, RectF leftBlockerBounds, RectF rightBlockerBounds);

  public abstract void offsetChild(View child, Rect arrangementBounds, float insetLeft, float boundsCenterX);
}
