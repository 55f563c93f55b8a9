/*
 * Shared helpers for formatting byte counts, counting calendar days and hours between timestamps,
 * opening a link and timing a block of code. getDaysSinceInstall builds on daysBetween, and fills
 * SharedTimestamp.lastTimestamp with the package's first install time only while it is 0, so later
 * calls reuse that value. recordMethodTime runs its block on the caller's thread and reports slow
 * runs later from the application scope.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ads2.AppConstants
import app.util.logAnalyticsEvent
import com.blankj.utilcode.util.Utils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timing.SharedTimestamp

fun formatFileSize(size: Long): String {
    // Zero and negative sizes return early, which also keeps log10 away from non-positive input.
    if (size <= 0) return "0 KB"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // digitGroups picks the power of 1024. For example, 1536 gives 1.06, which truncates to 1, so
    // the result is "1.5 KB", while 500 gives "500 B".
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}

/**
 * Returns the day count from end to start with times of day ignored, so start is expected to be
 * the later timestamp.
 */
fun daysBetween(startTimestamp: Long, endTimestamp: Long): Int {
    val startDate = Calendar.getInstance().apply {
        timeInMillis = startTimestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val endDate = Calendar.getInstance().apply {
        timeInMillis = endTimestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // For example, a start of 2 Jan 2024 and an end of 30 Dec 2023 gives 2 - 364 = -362, and
    // adding 365 for 2023 yields 3.
    var daysDifference = startDate.get(Calendar.DAY_OF_YEAR) - endDate.get(Calendar.DAY_OF_YEAR)
    val yearDifference = startDate.get(Calendar.YEAR) - endDate.get(Calendar.YEAR)

    // Add the length of every full year between the two dates
    if (yearDifference > 0) {
        for (year in endDate.get(Calendar.YEAR) until startDate.get(Calendar.YEAR)) {
            daysDifference += if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) 366 else 365
        }
    }

    return daysDifference
}


fun hoursBetween(startTimestamp: Long, endTimestamp: Long): Int {
    // The difference is taken as an absolute value, and the division truncates partial hours
    // toward zero.
    return ((abs(startTimestamp - endTimestamp)) / (1000 * 60 * 60)).toInt()
}

fun getDaysSinceInstall(): Int {
    val currentTime = System.currentTimeMillis()
    // If the lookup throws, the error is swallowed and lastTimestamp stays 0.
    if (SharedTimestamp.lastTimestamp == 0L){
        try {
            SharedTimestamp.lastTimestamp =
                MyApp.instance.packageManager.getPackageInfo(Utils.getApp().packageName,0).firstInstallTime
        }catch (e:Throwable){}
    }
    val daysSinceInstall = daysBetween(currentTime, SharedTimestamp.lastTimestamp)
    // Any negative result is clamped to 0.
    return if (daysSinceInstall < 0) {
        0
    } else {
        daysSinceInstall
    }
}

fun openUrlInBrowser(context: Context, url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
        context.startActivity(intent)
        // The entry tag is set only after startActivity returns without throwing.
        SplashActivity.setEntryTag("browser")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun recordMethodTime(tag: String, block: () -> Unit) {
    try {
        val startTime = System.currentTimeMillis()
        block()
        val totalTime = System.currentTimeMillis() - startTime
        // Slow calls are reported after a short delay, bucketed by duration
        if (totalTime > 1000) {
            MyApp.instance.appScope.launch {
                delay(1000)
                when {
                    totalTime < 2000 -> logAnalyticsEvent("app_time_${tag}_2s_${AppConstants.eventSuffix}")
                    totalTime < 4000 -> logAnalyticsEvent("app_time_${tag}_4s_${AppConstants.eventSuffix}")
                    totalTime < 6000 -> logAnalyticsEvent("app_time_${tag}_6s_${AppConstants.eventSuffix}")
                    else -> logAnalyticsEvent("app_time_${tag}_more_${AppConstants.eventSuffix}")
                }
            }
        }
    } catch (e: Throwable) {
        e.toString()
    }
}
