/*
 * Player-screen callback whose behaviour depends on mode. Mode 0, on a view click, runs
 * PlayerActionFunction(6) through the controller handler and requests a banner ad when a delegate
 * exists. Any other mode takes a Player, reads its position, and launches a coroutine on the
 * activity's lifecycle scope to update the seek bar. SongPlayerClickHandler creates it in mode 1
 * and runs it on the controller.
 */
package app.song.tasks;

import androidx.lifecycle.LifecycleKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;


import app.files.PlayerActionFunction;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.dormerex.musicplayer.mp3.audio.player.views.seekbar.MySeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.binding.NowPlayingBinding;

import androidx.media3.common.Player;

import ads.delegate.BannerOrNativeDelegate;


public final class SongPlayerProgressHandler implements Function1 {

	public final SongPlayerActivity activity;
	public final int mode;

	public SongPlayerProgressHandler(SongPlayerActivity activity, int mode) {
		this.mode =mode;
		this.activity = activity;


	}

	@Override
	public Object invoke(Object o) {
		switch (mode) {
			case 0: {
				View it = (View) o;
				activity.runOnControllerHandler(new PlayerActionFunction(6));
				BannerOrNativeDelegate delegate =activity.bannerDelegate;
				if (delegate != null) delegate.requestAd(true);
				return Unit.INSTANCE;
			}
			default: {
				Player source = (Player) o;
				// The position is read before the launch, so the coroutine shows the value from
				// this call even if playback moves on before it runs.
				long position = source.getCurrentPosition();
				// The seek bar comes from the activity's NowPlayingBinding, so the view binding
				// must already exist when this runs.
				MySeekBar seekBar = ((NowPlayingBinding)activity.getViewBinding()).seekBar;
				// Skip progress updates while the user is dragging the seek bar.
				if (!seekBar.isDragging) BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { SongPlayerActivity.Companion.updateProgress(position, seekBar, activity); return Unit.INSTANCE; });
				return Unit.INSTANCE;
			}
		}
	}
}
