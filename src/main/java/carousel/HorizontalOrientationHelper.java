package carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Horizontal-axis calculations: masks, overlap, clamping and offsets all act on left and right
 * edges.
 */
public final class HorizontalOrientationHelper
    extends OrientationHelper {

  public final CarouselLayoutManager layoutManager;

  public HorizontalOrientationHelper(CarouselLayoutManager layoutManager) {
    super(RecyclerView.HORIZONTAL);
    this.layoutManager = layoutManager;
  }

  @Override
  public final int getTotalSpace() {
    return layoutManager.getHeight() - layoutManager.getPaddingBottom();
  }

  @Override
  public final int getEnd() {
    // This mirrors getStartOffset on the same n() check: one of them returns 0 and the other the
    // width.
    return (layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) ? 0 : layoutManager.getWidth();
  }

  @Override
  public final int getStartPadding() {
    return 0;
  }

  @Override
  public final int getEndPadding() {
    return layoutManager.getWidth();
  }

  @Override
  public final int getStartOffset() {
    return (layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) ? layoutManager.getWidth() : 0;
  }

  @Override
  public final int getEndOffset() {
    return layoutManager.getPaddingTop();
  }

  @Override
  public final float getMarginSum(RecyclerView.LayoutParams lp) {
    return lp.rightMargin + lp.leftMargin;
  }

  @Override
  public final void layoutChild(int left, int right, View child) {
    int top = layoutManager.getPaddingTop();
    ViewGroup.MarginLayoutParams lp =
        (RecyclerView.LayoutParams) child.getLayoutParams();
    // Bottom is top padding plus decorated height plus vertical margins, e.g. 8 + 200 + 6 + 6 =
    // 220.
    int bottom = layoutManager.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin + top;
    layoutManager.layoutDecoratedWithMargins(child, left, top, right, bottom);
  }

  @Override
  public final RectF createBounds(float childHeight, float childWidth, float maskHeight, float maskWidth) {
    // For example, width 300 with mask 40 gives left 40 and right 260 at full height.
    return new RectF(maskWidth, /* top= */ 0, childWidth - maskWidth, childHeight);
  }

  @Override
  public final void adjustOverlap(RectF childBounds, RectF scrollLeftBoundary, RectF leftBoundary) {

    // If the left edge of scrollLeftBoundary lies before the left edge of leftBoundary
    if (scrollLeftBoundary.left < leftBoundary.left && scrollLeftBoundary.right > leftBoundary.left) {

      // Push the left edges inward by the amount of overlap
      float overlap = leftBoundary.left - scrollLeftBoundary.left;
      childBounds.left += overlap;
      // After this line scrollLeftBoundary.left equals leftBoundary.left.
      scrollLeftBoundary.left += overlap;
    }

    // If the right edge of scrollLeftBoundary lies past the right edge of leftBoundary
    if (scrollLeftBoundary.right > leftBoundary.right && scrollLeftBoundary.left < leftBoundary.right) {

      // Pull the right edges inward by the amount of overlap
      float overlap = scrollLeftBoundary.right - leftBoundary.right;
      // The right edge is floored at the left, so a large overlap leaves a zero-width rect rather
      // than an inverted one.
      childBounds.right = Math.max(childBounds.right - overlap, childBounds.left);
      scrollLeftBoundary.right = Math.max(scrollLeftBoundary.right - overlap, scrollLeftBoundary.left);
    }
  }

  @Override
  public final void clampBounds(
      RectF targetBounds, RectF leftBlockerBounds, RectF rightBlockerBounds) {
    // If the first blocker ends before the second one starts
    if (leftBlockerBounds.right <= rightBlockerBounds.left) {

      // Round the right edge down and pull it in by one pixel
      float insetRight = (float) Math.floor(targetBounds.right) - 1;
      // For example, a right edge of 250.3 becomes 249.
      targetBounds.right = insetRight;
      // This keeps left <= right after the inset and collapses to zero width if needed.
      targetBounds.left = Math.min(targetBounds.left, insetRight);
    }

    // If the first blocker starts after the second one ends
    if (leftBlockerBounds.left >= rightBlockerBounds.right) {

      // Round the left edge up and push it in by one pixel
      float insetLeft = (float) Math.ceil(targetBounds.left) + 1;
      targetBounds.left = insetLeft;
      // For example, a left edge of 10.2 becomes 12; right is raised so it never falls below it.
      targetBounds.right = Math.max(targetBounds.right, insetLeft);
    }
  }

  @Override
  public final void offsetChild(
      View child, Rect arrangementBounds, float insetLeft, float boundsCenterX) {
    float boundsCenterWithOffsetApplied = boundsCenterX - (arrangementBounds.left + insetLeft);

    // The int cast truncates toward zero, so fractional offsets are dropped.
    child.offsetLeftAndRight((int) boundsCenterWithOffsetApplied);
  }
}
