/*
 * Runnable that positions two views of an InnerSecondEndCardView through InnerSecondEndCardView.a,
 * with arguments chosen by layoutMode. Mode 1 sets firstView's visibility from 8 to 0 and passes
 * 49 for both views. Any other mode sets firstView from 0 to 8 and gives only secondView a value,
 * with its last two integers swapped.
 */
package app.ads.inner;

import android.view.View;

import com.tp.adx.sdk.ui.views.InnerSecondEndCardView;

public final class EndCardAnimRunnable implements Runnable {
  public final InnerSecondEndCardView endCardView;
  public final int layoutMode;
  public final View firstView;
  public final int margin;
  public final View secondView;
  public final int progress;

  public EndCardAnimRunnable(
      InnerSecondEndCardView endCardView,
      int layoutMode,
      View firstView,
      int margin,
      View secondView,
      int progress
  ) {
    this.endCardView = endCardView;
    this.layoutMode = layoutMode;
    this.firstView = firstView;
    this.margin = margin;
    this.secondView = secondView;
    this.progress = progress;
  }

  @Override
  public final void run() {
    int ignored = InnerSecondEndCardView.A;
    endCardView.getClass();
    if (layoutMode == 1) {
      if (firstView.getVisibility() == 8) {
        firstView.setVisibility(0);
      }
      InnerSecondEndCardView.a(firstView, margin, 49.0F, -1, -1);
      InnerSecondEndCardView.a(secondView, margin, 49.0F, 14, 11);
    } else {
      if (firstView.getVisibility() == 0) {
        firstView.setVisibility(8);
      }
      // Progress is capped at 100, so a progress of 130 passes 100 and a progress of 40 passes 40.
      InnerSecondEndCardView.a(secondView, margin, Math.min(progress, 100), 11, 14);
    }
  }
}
