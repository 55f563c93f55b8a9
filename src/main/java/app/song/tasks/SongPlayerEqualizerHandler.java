/*
 * Player-screen callback whose behaviour depends on mode. Mode 0 takes a Boolean, checks it only
 * for null, and finishes the activity. Any other mode takes a clicked view, logs a remote
 * analytics event and opens the equalizer screen.
 */
package app.song.tasks;

import android.content.Intent;
import android.view.View;

import app.util.AnalyticsLogger;

import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.core.os.BundleKt;

public final class SongPlayerEqualizerHandler implements Function1 {

	/**
	 * Event name logged once each time the non-zero mode runs, before the equalizer opens.
	 */
	private static final String EVENT_NAME_EFFECT = "player_effect_click";

	public final SongPlayerActivity activity;
	public final int mode;

	public SongPlayerEqualizerHandler(SongPlayerActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public Object invoke(Object o) {
		switch (mode) {
			case 0: {
				((Boolean) o).getClass();
				activity.finish();
				return Unit.INSTANCE;
			}
			default: {
				View it = (View)o;
				AnalyticsLogger.logRemoteEvent(EVENT_NAME_EFFECT);
				// bundleOf receives a copy of an empty pair array, so the intent carries an empty
				// extras bundle.
				Pair[] pairs = new Pair[0];
				activity.startActivity(new Intent(activity, EqualizerActivity.class)
						.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length))));
				return Unit.INSTANCE;
			}
		}
	}
}
