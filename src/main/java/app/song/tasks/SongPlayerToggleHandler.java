/*
 * Player-screen callback that takes a Boolean and branches on mode. Mode 0 syncs the third native
 * ad and the checkbox with the flag: true hides the ad, false shows it again or requests a new
 * one. In both cases the checkbox mirrors the flag, and an open lyrics sheet gets a
 * PlaybackStateCallback run on the controller. Any other mode tints the bottom divider when the
 * flag is true and leaves it unchanged when it is false.
 */
package app.song.tasks;

import android.view.View;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;

import ads.delegate.Native3StyleDelegate;

import app.controller.base.BaseControllerActivity;
import app.lyrics2.LyricsDialog;
import app.lyrics2.PlaybackStateCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.binding.NowPlayingBinding;

public final class SongPlayerToggleHandler implements Function1 {

	public final SongPlayerActivity activity;
	public final int mode;

	public SongPlayerToggleHandler(SongPlayerActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public Object invoke(Object o) {
		// Unboxed before the switch, so a null argument throws in every mode.
		boolean value = (Boolean)o;
		switch (mode) {
			case 0: {
				if (value) {
					Native3StyleDelegate delegate =activity.native3Delegate;
					if (delegate != null) {
						long elapsed = System.currentTimeMillis() - delegate.getShownAtMillis();
						// The ad changes only when it is not loading and was shown more than 1000
						// ms ago; for example, shown at 10000 and now 10500 leaves it as is.
						if (!delegate.getLoading() && elapsed > 1000L) {
							delegate.cancelJobs();
							delegate.adView3.setVisibility(View.GONE);
							delegate.onVisibilityChanged.invoke(Boolean.FALSE);
						}
					}
					((NowPlayingBinding)activity.getViewBinding()).checkBox.setChecked(true);
				} else {
					Native3StyleDelegate delegate = activity.native3Delegate;
					if (delegate != null) {
						long elapsed = System.currentTimeMillis() - delegate.getShownAtMillis();
						// Same guard as the hide branch, so a freshly shown or still-loading ad is
						// not touched.
						if (!delegate.getLoading() && elapsed > 1000L) {
							// Request again when the last request is older than 10 seconds.
							if (System.currentTimeMillis() - delegate.getRequestedAtMillis() > 10000) {
								delegate.cancelJobs();
								delegate.showAd(true);
							} else {
								// For a request made, say, 4000 ms ago, the existing ad is reused
								// and only made visible, with the listener told true.
								delegate.adView3.setVisibility(View.VISIBLE);
								delegate.onVisibilityChanged.invoke(Boolean.TRUE);
							}
						}
					}
					((NowPlayingBinding)activity.getViewBinding()).checkBox.setChecked(false);
				}
				// Runs after both branches, so the lyrics sheet, if open and attached to a host,
				// refreshes whatever the flag.
				LyricsDialog sheet = activity.lyricsDialog;
				if (sheet != null) {
					BaseControllerActivity controllerActivity = sheet.getPlayerHost();
					if (controllerActivity != null) {
						controllerActivity.runOnController(new PlaybackStateCallback(sheet, 0));
					}
				}
			} return Unit.INSTANCE;
			default: {
				boolean isPlaying = value;
				if (isPlaying) {
					((NowPlayingBinding)activity.getViewBinding()).bottomDivider.setBackgroundColor(activity.getColor(2131099769));
				}
				return Unit.INSTANCE;
			}
		}
	}
}
