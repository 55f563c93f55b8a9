package carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Vertical-axis calculations: masks, overlap, clamping and offsets all act on top and bottom
 * edges.
 */
public final class VerticalOrientationHelper
    extends OrientationHelper {

  public final CarouselLayoutManager layoutManager;

  public VerticalOrientationHelper(CarouselLayoutManager layoutManager) {
    super(RecyclerView.VERTICAL);
    this.layoutManager = layoutManager;
  }

  @Override
  public final int getTotalSpace() {
    return layoutManager.getHeight();
  }

  @Override
  public final int getEnd() {
    return layoutManager.getHeight();
  }

  @Override
  public final int getStartPadding() {
    return layoutManager.getPaddingLeft();
  }

  @Override
  public final int getEndPadding() {
    return layoutManager.getWidth() - layoutManager.getPaddingRight();
  }

  @Override
  public final int getStartOffset() {
    return 0;
  }

  @Override
  public final int getEndOffset() {
    return 0;
  }

  @Override
  public final float getMarginSum(RecyclerView.LayoutParams lp) {
    return lp.topMargin + lp.bottomMargin;
  }

  @Override
  public final void layoutChild(int top, int bottom, View child) {
    int left = layoutManager.getPaddingLeft();
    ViewGroup.MarginLayoutParams lp =
        (RecyclerView.LayoutParams) child.getLayoutParams();
    // This is the right edge: left padding plus decorated width plus horizontal margins, e.g. 16 +
    // 100 + 4 + 4 = 124.
    int width = layoutManager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin + left;
    layoutManager.layoutDecoratedWithMargins(child, left, top, width, bottom);
  }

  @Override
  public final RectF createBounds(float childHeight, float childWidth, float maskHeight, float maskWidth) {
    // For example, a child 200 tall with mask 30 gives top 30 and bottom 170 across the full
    // width.
    return new RectF(/* left= */ 0, maskHeight, childWidth, childHeight - maskHeight);
  }

  @Override
  public final void adjustOverlap(RectF childBounds, RectF scrollLeftBoundary, RectF leftBoundary) {

    // If the top edge of scrollLeftBoundary lies above the top edge of leftBoundary
    if (scrollLeftBoundary.top < leftBoundary.top && scrollLeftBoundary.bottom > leftBoundary.top) {

      // Push the top edges down by the amount of overlap
      float overlap = leftBoundary.top - scrollLeftBoundary.top;
      childBounds.top += overlap;
      scrollLeftBoundary.top += overlap;
    }

    // If the bottom edge of scrollLeftBoundary lies below the bottom edge of leftBoundary
    if (scrollLeftBoundary.bottom > leftBoundary.bottom && scrollLeftBoundary.top < leftBoundary.bottom) {

      // Pull the bottom edges up by the amount of overlap
      float overlap = scrollLeftBoundary.bottom - leftBoundary.bottom;
      // The bottom is floored at the top, so a large overlap leaves a zero-height rect rather than
      // an inverted one.
      childBounds.bottom = Math.max(childBounds.bottom - overlap, childBounds.top);
      scrollLeftBoundary.bottom = Math.max(scrollLeftBoundary.bottom - overlap, scrollLeftBoundary.top);
    }
  }

  @Override
  public final void clampBounds(
      RectF targetBounds, RectF leftBlockerBounds, RectF rightBlockerBounds) {
    // If the first blocker ends before the second one starts
    if (leftBlockerBounds.bottom <= rightBlockerBounds.top) {

      // Round the bottom edge down and pull it in by one pixel
      float insetBottom = (float) Math.floor(targetBounds.bottom) - 1;
      // For example, a bottom of 120.7 becomes 119.
      targetBounds.bottom = insetBottom;
      // This keeps top <= bottom after the inset and collapses to zero height if needed.
      targetBounds.top = Math.min(targetBounds.top, insetBottom);
    }

    // If the first blocker starts after the second one ends
    if (leftBlockerBounds.top >= rightBlockerBounds.bottom) {

      // Round the top edge up and push it in by one pixel
      float insetTop = (float) Math.ceil(targetBounds.top) + 1;
      targetBounds.top = insetTop;
      // This keeps bottom >= top after the inset, e.g. top 10.2 becomes 12.
      targetBounds.bottom = Math.max(targetBounds.bottom, insetTop);
    }
  }

  @Override
  public final void offsetChild(
      View child, Rect arrangementBounds, float insetLeft, float boundsCenterX) {
    // This is the distance from the bounds center to the arrangement top plus inset; a positive
    // value moves the child down.
    float boundsCenterWithOffsetApplied = boundsCenterX - (arrangementBounds.top + insetLeft);

    // The int cast truncates toward zero, so 12.8 moves 12 px and -3.5 moves -3 px.
    child.offsetTopAndBottom((int) boundsCenterWithOffsetApplied);
  }
}
