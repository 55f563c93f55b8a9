/*
 * Shows an ad page when the app returns from the background, and an interstitial when a page
 * closes back toward the main screen. onActivityStopped marks the background state and its time.
 * The next onActivityResumed consumes that mark, runs a chain of checks, may start
 * ForegroundAdActivity, and then asks any pending ad delegate to reload. onActivityDestroyed shows
 * the return interstitial over the top page while a MainActivity is alive, except for ad, splash
 * and player pages. The two instance fields and the static pendingAd are the shared state.
 */
package app.ads4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.base.ActionDispatcher;
import app.ads2.AdConfigCache;
import analytics.Analytics;
import app.controller.base.ViewBindingActivity;
import app.callback.SupplierAction;
import ads.delegate.BaseAdDelegate;
import ads.delegate.PageInterDelegate;
import ads3.AdEntity;
import app.model.AdConfig;
import app.model.AdConfig2;
import app.model.FrontAdHolder;
import prefs.PreferenceStore;
import app.analytics2.ActivityTracker;
import app.ui.base.BaseViewBindingActivity;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.ForegroundAdActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;



public final class ForegroundAdLifecycle implements Application.ActivityLifecycleCallbacks {

	@NotNull
	public static final Lazy<ForegroundAdLifecycle> instance = LazyKt.lazy((kotlin.jvm.functions.Function0) new SupplierAction(3));
	/**
	 * Set only by a stop that leaves the app in the background, and cleared on the next resume, so
	 * a front ad is tried at most once per trip to the background.
	 */
	public boolean inBackground;
	public long stoppedAt;
	/**
	 * Ad delegate that waits to reload on the next resume. The reference is weak, and it is
	 * cleared after each resume.
	 */
	public static WeakReference<BaseAdDelegate> pendingAd;

	@Override
	public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(@NotNull Activity activity) {

	}

	@Override
	public void onActivityResumed(@NotNull Activity activity) {
		// The labeled block lets each failed check leave early, while the pending-ad reload after
		// it still runs on every resume.
		showFrontAd:
		try {
			if (!inBackground || stoppedAt == 0) {
				break showFrontAd;
			}
			// Cleared before the checks, so a rejected attempt is not retried on later resumes
			// within the same stay in the foreground.
			inBackground = false;
			Analytics.logEvent("front_show", null);

			// A new intent on the splash screen takes precedence, and the flag is consumed here so
			// that only this one resume is skipped.
			if (SplashActivity.Companion.getMNewIntent()) {
				Analytics.logEvent("front_show_intercept", "three_".concat(SplashActivity.Companion.getMCurTag()));
				SplashActivity.Companion.setMNewIntent(false);
				break showFrontAd;
			}

			boolean isCompatAd2 = (activity instanceof SplashActivity) || (activity instanceof ForegroundAdActivity);
			// The splash screen, the front ad page itself and whitelisted ad activities never get
			// a front ad on top of them.
			boolean isCompatAd = isCompatAd2 || activity != null && ArraysKt.indexOf(AdActivityWhitelist.adActivities, activity.getClass()) >= 0;
			if (isCompatAd) {
				Analytics.logEvent("front_show_intercept", "adPage");
				break showFrontAd;
			}

			if (!(activity instanceof BaseViewBindingActivity)) {
				Analytics.logEvent("front_show_intercept", "adPage");
				break showFrontAd;
			}

			AdConfig frontConfig = AdConfigCache.findConfig("img_front");
			FrontAdHolder config = frontConfig != null ? new FrontAdHolder(frontConfig) : null;
			if (config == null) {
				break showFrontAd;
			}

			AdConfig wrapper = config.config;
			String adId = wrapper.id;
			if (wrapper.isBlocked()) {
				Analytics.logEvent("front_show_intercept", "skip");
				break showFrontAd;
			}

			boolean cooling = false;
			AdEntity adObj;
			if (stoppedAt != 0 && (adObj = wrapper.getAdEntity()) != null) {
				// Only a positive cooldown is checked. For example, cd 30 holds the ad back for
				// 30000 ms after the time stored under cooling_ plus the id.
				if (adObj.getCd() != 0 && adObj.getCd() >= 0) {
					long lastShownAt = PreferenceStore.getLong("cooling_" + adId, 0L);
					// the cooldown is given in seconds
					if (System.currentTimeMillis() - lastShownAt < adObj.getCd() * 1000) {
						cooling = true;
					}
					if (cooling) {
						Analytics.logEvent("ad_cd_holdup", adId);
					}
				}
			} else {
				// With no ad entity the page is not started, and the attempt is logged as cooling.
				cooling = true;
			}
			if (!cooling) {
				activity.startActivity(new Intent(activity, ForegroundAdActivity.class));
				Analytics.logEvent("front_show_success", null);
			} else {
				Analytics.logEvent("front_show_intercept", "cooling");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// Runs whether or not a front ad was started. The delegate reloads with true and the
		// reference is then dropped, so each delegate fires once.
		BaseAdDelegate ad = pendingAd == null ? null : pendingAd.get();
		if (ad != null) {
			ad.requestAd(true);
		}
		pendingAd = null;
	}

	@Override
	public void onActivityPaused(@NotNull Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

	}

	@Override
	public void onActivityStopped(@NotNull Activity activity) {
		// Records the stop only when it leaves no activity of the app started; a stop on the way
		// to another page of the app leaves the background state unchanged.
		if (!ActivityTracker.isInForeground) {
			long now = System.currentTimeMillis();
			inBackground = true;
			stoppedAt = now;
		}
	}

	@Override
	public void onActivityDestroyed(@NotNull Activity activity) {
		// compat ends up true for non-BaseViewBindingActivity pages, whitelisted ad pages, splash,
		// the front ad page and the song player. Only other pages can lead to the return
		// interstitial.
		boolean isAdPage = activity instanceof BaseViewBindingActivity;
		boolean compat;
		if (!isAdPage) {
			compat = true;
		} else if (activity != null && ArraysKt.indexOf(AdActivityWhitelist.adActivities, activity.getClass()) >= 0) {
			compat = true;
		} else if (activity instanceof SplashActivity) {
			compat = true;
		} else {
			compat = activity instanceof ForegroundAdActivity;
		}
		if (!compat) {
			compat = activity instanceof SongPlayerActivity;
		}
		ActivityTracker save = ActivityTracker.INSTANCE;

		if (!compat) {
			if (save.enabled) {
				if (activity instanceof ViewBindingActivity) {
					boolean isCompressSetScreen = ((ViewBindingActivity) activity).isCompressSetScreen();
					if (!isCompressSetScreen) {
						try {
							Activity top = null;
							Iterator iterator = com.blankj.utilcode.util.ActivityUtils.getActivityList().iterator();
							while (iterator.hasNext()) {
								Activity item = (Activity) iterator.next();
								if (item instanceof MainActivity) {
									top = item;
									break;
								}
							}
							Activity current = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
							if (current instanceof ViewBindingActivity) {
								ViewBindingActivity activity2 = ((ViewBindingActivity) current);
								// The top page must be neither paused, finishing nor destroyed to
								// host the interstitial.
								boolean e = activity2.isPaused || activity2.isFinishing() || activity2.isDestroyed();
								boolean hasOnResume;
								hasOnResume = !e;
								if (hasOnResume && top != null) {
									AdConfig2 config = AdConfigCache.findWrapper("return_inter");
									if (config != null) {
										// The cast needs the top page to be a
										// BaseViewBindingActivity. A ClassCastException or any
										// other failure lands in the catch, and nothing is shown.
										PageInterDelegate.INSTANCE.show(((BaseViewBindingActivity) current), config, (kotlin.jvm.functions.Function1) new ActionDispatcher(activity, 19));
										return;
									}
								}
							}
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
}
