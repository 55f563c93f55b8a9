/*
 * Player-screen callback whose behaviour depends on mode. Mode 0 takes a clicked view, shows the
 * lyrics sheet and stores it on the activity. Any other mode takes a Long, checks it only for
 * null, and runs SongPlayerProgressHandler in mode 1 on the controller.
 */
package app.song.tasks;

import android.view.View;

import app.lyrics2.LyricsDialog;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SongPlayerClickHandler implements Function1 {

	public final SongPlayerActivity activity;
	public final int mode;

	public SongPlayerClickHandler(SongPlayerActivity activity, int mode) {
		this.mode =mode;
		this.activity = activity;
	}

	@Override
	public Object invoke(Object o) {
		switch (mode) {
			case 0: {
				View it = (View) o;
				LyricsDialog lyricsSheet = new LyricsDialog();
				lyricsSheet.show(activity.getSupportFragmentManager(), "lyrics");
				// Stored on the activity so SongPlayerToggleHandler can later send the sheet a
				// playback-state refresh.
				activity.lyricsDialog = lyricsSheet;
				return Unit.INSTANCE;
			}
			default: {
				((Long) o).getClass();
				activity.runOnController(new SongPlayerProgressHandler(activity, 1));
				return Unit.INSTANCE;
			}
		}
	}
}
