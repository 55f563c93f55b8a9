/*
 * Has the same body as CompressConfirmAction: it unboxes a Boolean and an Integer, then launches a
 * main-dispatcher coroutine on the activity's lifecycle scope that passes them with the stored
 * path and track to DoResultSuspend.
 */
package app.compress;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import kotlinx.coroutines.Dispatchers;

import app.media3.TrackModel;

import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CompressRetryAction implements Function2 {
  public final CompressSetActivity activity;

  public final TrackModel item;

  public final String path;

  public CompressRetryAction(CompressSetActivity activity, TrackModel item, String path) {
    this.activity = activity;
    this.item = item;
    this.path = path;
  }

  @Override
  public final Object invoke(Object value, Object changeFormat) {
    // A non-Boolean or non-Integer argument throws ClassCastException, and null throws
    // NullPointerException, before anything is launched.
    boolean addToPlaylist = (Boolean) value;
    int format = (Integer) changeFormat;
    int defaultId = CompressSetActivity.DEFAULT_ID;
    CompressSetActivity activity = this.activity;
    LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(activity.getLifecycle());
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    // The coroutine belongs to the activity lifecycle, so it is cancelled if the activity is
    // destroyed first.
    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
        (launched, continuation) -> { DoResultSuspend.INSTANCE.run(addToPlaylist, path, activity, item, format); return Unit.INSTANCE; });
    return Unit.INSTANCE;
  }
}
