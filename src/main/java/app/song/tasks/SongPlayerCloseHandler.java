/*
 * Player-screen callback whose behaviour depends on mode. Mode 0, on a view click, runs
 * DataMapperFunction(3) through the controller handler and then asks the banner delegate for a new
 * ad. Any other mode takes a Boolean, checks it only for null, and finishes the activity.
 */
package app.song.tasks;

import android.view.View;

import app.lyrics2.DataMapperFunction;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ads.delegate.BannerOrNativeDelegate;

public final class SongPlayerCloseHandler implements Function1 {

	public final SongPlayerActivity activity;

	public final int mode;

	public SongPlayerCloseHandler(SongPlayerActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public Object invoke(Object o) {
		switch (mode) {
			case 0: {
				View it = (View) o;
				activity.runOnControllerHandler(new DataMapperFunction(3));
				BannerOrNativeDelegate delegate = activity.bannerDelegate;
				// No banner delegate means no ad request; the controller action above still runs.
				if (delegate != null) delegate.requestAd(true);
				return Unit.INSTANCE;
			}
			default: {
				((Boolean) o).getClass();
				activity.finish();
				return Unit.INSTANCE;
			}
		}
	}
}
