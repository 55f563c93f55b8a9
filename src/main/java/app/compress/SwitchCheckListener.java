/*
 * Dispatches check changes for two screens by kind. Kind 0 targets the compress settings activity
 * and turns its enable switch on when checked. Any other kind targets a settings fragment: it
 * stores the new state and starts matching UI and background jobs. The target must have the type
 * its kind expects, or the cast throws ClassCastException.
 */
package app.compress;

import androidx.lifecycle.LifecycleOwnerKt;
import android.widget.CompoundButton;


import ui.binding.CompressSetBinding;

import app.callback.DeferredTask;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity;

import prefs.PreferenceStore;

import app.home.SettingFragment;
import app.compress.DelayedApplyCoroutine;
import app.compress.DelayedApplyCoroutineSecond;
import home.SettingTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.library.CoverBatchJob;
import app.library.OffAutoCoverFilesContinuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Ref;

import app.util.SongCache;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

  /**
   * 0 selects the compress settings behaviour, and every other value selects the settings fragment
   * behaviour.
   */
  public final int kind;

  public final Object target;

  public SwitchCheckListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    final Object target = this.target;
    switch (kind) {
      case 0: {
        int defaultId = CompressSetActivity.DEFAULT_ID;
        if (isChecked) {
          CompressSetBinding binding = ((CompressSetBinding) ((CompressSetActivity) target)
              .getViewBinding());
          binding.enableCheck.setChecked(true);
        }
        break;
      }
      default: {
        // Only react to changes made by the user
        if (button.isPressed()) {
          SongCache.INSTANCE.getClass();
          PreferenceStore.INSTANCE.getClass();
          // The new state is saved before either job is launched; programmatic setChecked calls
          // never reach this save.
          PreferenceStore.putBoolean("0gpA0qUQI5", isChecked);
          // One BooleanRef starting at true is shared by the fragment coroutine and the background
          // task created below, so each sees any change the other makes to element.
          Ref.BooleanRef holder = new Ref.BooleanRef();
          holder.element = true;
          SettingFragment fragment = (SettingFragment) target;
          if (isChecked) {
            // The fragment's lifecycle scope cancels this coroutine when the fragment is
            // destroyed, but the work launched on the app scope is not tied to the fragment.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DelayedApplyCoroutine(holder, fragment, null));
            SettingTask task = new SettingTask(0, holder, fragment);
            boolean firstRun = MyApp.sFirstRun;
            MyApp app = MyApp.Companion.getInstance();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineDispatcher ioContext = Dispatchers.getIO();
            CoverBatchJob job = new CoverBatchJob(task, null);
            // This runs on the IO dispatcher in the application scope, so it continues after the
            // settings screen closes.
            BuildersKt.launch(app.getAppScope(), ioContext, CoroutineStart.DEFAULT, job);
          } else {
            // The off path mirrors the on path, using the second coroutine and a DeferredTask
            // built with 2 instead of a SettingTask built with 0.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DelayedApplyCoroutineSecond(holder, fragment, null));
            DeferredTask task = new DeferredTask(2, holder, fragment);
            boolean firstRun = MyApp.sFirstRun;
            MyApp app = MyApp.Companion.getInstance();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineDispatcher ioContext = Dispatchers.getIO();
            OffAutoCoverFilesContinuation job = new OffAutoCoverFilesContinuation(task, null);
            BuildersKt.launch(app.getAppScope(), ioContext, CoroutineStart.DEFAULT, job);
          }
        }
        break;
      }
    }
  }
}
