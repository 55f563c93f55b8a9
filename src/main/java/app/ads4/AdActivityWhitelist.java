/*
 * Lists activity classes that ForegroundAdLifecycle matches by exact class, through indexOf, so
 * that no front ad is shown on resume and no return interstitial on destroy.
 */
package app.ads4;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.activity.TTAdActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.FullNativeActivity;
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.NativeOpenActivity;

import org.jetbrains.annotations.NotNull;

public final class AdActivityWhitelist {

	/**
	 * Matching compares Class objects with equals, so a subclass of one of these activities does
	 * not match.
	 */
	@NotNull
	public static final Class<? extends Activity>[] adActivities = new Class[]{
			AdActivity.class,
			TTAdActivity.class,
			AudienceNetworkActivity.class,
			FullNativeActivity.class,
			NativeOpenActivity.class
	};
}
