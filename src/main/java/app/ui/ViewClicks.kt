package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.click.ClickState

/**
 * Click helpers for views. Every form sets a [ThrottledClickListener] with its own [ClickState], so a
 * second tap on the same view within the interval (500 ms unless given) is dropped.
 */
object ViewClicks {
    const val DEFAULT_INTERVAL_MILLIS = 500L

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = onThrottledClick(view, DEFAULT_INTERVAL_MILLIS, action)

    @JvmStatic
    fun onThrottledClick(view: View, intervalMillis: Long, action: (View) -> Any?) {
        view.setOnClickListener(ThrottledClickListener(ClickState(), intervalMillis) { action(it) })
    }

    @JvmStatic
    fun bind(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun bindClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun click(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setClickHandler(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setOnSingleClick(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setSafeClickListener(view: View, action: (View) -> Any?) = setOnClick(view, action)

    @JvmStatic
    fun setDebouncedClick(view: View, intervalMillis: Long, action: (View) -> Any?) =
        onThrottledClick(view, intervalMillis, action)

    @JvmStatic
    fun onClickThrottled(view: View, intervalMillis: Long, action: (View) -> Any?) =
        onThrottledClick(view, intervalMillis, action)

    /**
     * A permission the user was asked to explain: opens the app's settings page, where it can be
     * granted; the caller checks again once the activity is back.
     */
    @JvmStatic
    fun handleRationale(activity: Activity) = openAppSettings(activity)

    /** A permission the user denied for good: opens the app's settings page, where it can be granted. */
    @JvmStatic
    fun handleDenied(activity: Activity) = openAppSettings(activity)

    private fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            // No settings screen to open (a stripped-down device): the caller's re-check still runs.
        }
    }
}
