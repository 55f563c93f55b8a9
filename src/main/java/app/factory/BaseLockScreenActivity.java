/*
 * Abstract activity shown over the lock screen. It builds its layout through a hand-written view
 * binding that fails fast, naming the first required view it cannot find. On creation it sets the
 * splash flag, asks to show when locked and to turn the screen on where the platform supports it,
 * and then adds window flags. Destroying it resets the static visibility flag.
 */
package app.factory;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.controller.base.ViewBindingActivity;
import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import ui.binding.ShapeListBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// 锁屏页
public abstract class BaseLockScreenActivity extends ViewBindingActivity {
  /**
   * It is static, so every instance shares one value; onDestroy sets it back to false.
   */
  public static boolean isVisible;

  @Override
  public final int getBackgroundColorRes() {
    return 2131100630;
  }

  @Override
  public final ViewBinding createViewBinding() {
    // Inflated with no parent and attachToRoot false, so the root comes back detached and becomes
    // the binding's root LinearLayout.
    View view = this.getLayoutInflater().inflate(2131559102, null, false);
    // id always holds the view currently being looked up, so the exception below names the first
    // one that is missing.
    int id = 2131362419;
    ShapeTextView textView = (ShapeTextView) ViewBindings.findChildViewById(view, 2131362419);
    if (textView != null) {
      id = 2131362425;
      ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, 2131362425);
      if (shapeTextView != null) {
        id = 2131363421;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363421);
        if (recyclerView != null) {
          id = 2131363717;
          AppCompatTextView view2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363717);
          if (view2 != null) {
            id = 2131363785;
            // This fifth view is only checked for presence and is not passed to the binding.
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363785) != null) {
              return new ShapeListBinding(((LinearLayout) view), textView, shapeTextView, recyclerView, view2);
            }
          }
        }
      }
    }
    String missingId = (view.getResources().getResourceName(id));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SplashActivity.lockScreenCreated = true;
    // setShowWhenLocked and setTurnScreenOn exist on Activity only from API 27, so older versions
    // skip these calls and rely on the window flags below.
    if (Build.VERSION.SDK_INT >= 27) {
      // API 27 calls go through helper classes
      WindowShowWhenLocked.showWhenLocked(this);
      WindowTurnScreenOn.turnScreenOn(this);
      WindowShowWhenLocked.showWhenLocked(this);
    }

    Window window = (Window) (this.getWindow());
    window.addFlags(2621441);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    BaseLockScreenActivity.isVisible = false;
  }
}
