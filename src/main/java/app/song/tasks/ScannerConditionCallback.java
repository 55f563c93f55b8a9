/*
 * Two-argument callback for the scanner condition screen. When the first argument is true, it
 * opens the scanner loading screen, sets multiSelect on the stored condition activity and finishes
 * the current activity; when it is false, it does nothing.
 */
package app.song.tasks;

import android.content.Intent;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerLoadingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScannerConditionCallback implements Function2 {

	public final ScannerConditionActivity conditionActivity;
	public final ScannerConditionActivity activity;

	public ScannerConditionCallback(ScannerConditionActivity activity, ScannerConditionActivity conditionActivity) {
		this.activity = activity;
		this.conditionActivity = conditionActivity;

	}

	@Override
	public Object invoke(Object o, Object o2) {
		// A null or non-Boolean first argument throws here; the second argument is only cast and
		// null-checked and is never read.
		boolean isPermissionCondition = (Boolean) o;
		((Boolean) o2).getClass();

		if (isPermissionCondition) {
			activity.startActivity(new Intent(activity, ScannerLoadingActivity.class));
			conditionActivity.multiSelect = true;
			// Finished after startActivity, so the loading screen is shown and this screen leaves
			// the back stack.
			activity.finish();
		}

		return Unit.INSTANCE;
	}
}
