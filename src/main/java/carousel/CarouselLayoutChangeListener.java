package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import tasks.PlatformInitializer;

/**
 * A {@link View.OnLayoutChangeListener} for {@link CarouselLayoutManager} that listens for layout
 * resizing/shifting and posts an update to the layout manager.
 */
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
  public final CarouselLayoutManager layoutManager;

  public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public final void onLayoutChange(
      View v,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    CarouselLayoutManager manager = layoutManager;
    // getClass() throws NullPointerException here if no layout manager was given.
    manager.getClass();
    // Only a real change of bounds schedules work, so a layout pass that keeps the same edges
    // posts nothing.
    if (left != oldLeft
        || top != oldTop
        || right != oldRight
        || bottom != oldBottom) {
      // The update is posted instead of run inline, so it runs after the current layout pass
      // returns.
      v.post(new PlatformInitializer(manager, 10));
    }
  }
}
