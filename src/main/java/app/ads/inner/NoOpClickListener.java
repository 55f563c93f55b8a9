/*
 * Click listener that ignores every click, since onClick has no body.
 */
package app.ads.inner;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    // intentionally empty
  }
}
