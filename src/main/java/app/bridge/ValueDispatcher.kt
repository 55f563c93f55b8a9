/*
 * Adapts many callback interfaces through a single kind-keyed class, and also holds a set of
 * static helpers. apply maps its input by kind to one of two SDK conversions, a track entry's
 * group, or, by default, a timeline window rebuilt from a Bundle. The three secondary constructors
 * accept analytics arguments but keep only a fixed kind (7, 5 or 6). The remaining overrides start
 * a settings request, finish an event entry or resolve a completer. The companion holds small
 * arithmetic, string, collection and view helpers.
 */
package app.bridge

import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import android.widget.Space
import cloudbridge.SettingsCallback
import sdkinternals.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import com.bytedance.sdk.component.adexpress.dynamic.tV.lEW
import events.EventDispatcher
import function.MapFunction
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import mapping.ValueMapper
import androidx.media3.common.MediaItem
import media.TimelineBundle as Timeline
import media.TrackGroupEntry
import org.json.JSONException
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import transform.Transformer
import androidx.media3.common.util.ListenerSet
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * apply treats only kinds 8, 9 and 14 specially, so any other kind, including those set by the
 * constructors, takes the bundle branch.
 */
class ValueDispatcher(val kind: Int) : ListenerSet.Event<Any?>, MapFunction, com.facebook.internal
.e_2.a_2, ValueMapper, Transformer, EventDispatcher.Handler, FutureAdapter.Resolver<Any?> {

  // None of the constructor arguments are stored; only the fixed kind is kept.
  constructor(eventTime: AnalyticsListener.EventTime) : this(7)

  constructor(eventTime: AnalyticsListener.EventTime, value: Long) : this(5)

  constructor(
    eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData
  ) : this(6)

  override fun apply(p: Any?): Any? {
    return when (kind) {
      8 -> com.applovin.impl.sdk.ad.b_2.G(p as v4_2)
      9 -> AppLovinNativeAdImpl.u(p as v4_2)
      14 -> (p as TrackGroupEntry).group
      else -> {
        // Rebuilds a timeline window from its bundle form; -9223372036854775807 marks an unset time.
        val bundle = p as Bundle
        // A missing media item bundle yields MediaItem.EMPTY rather than null.
        val mediaItemBundle = bundle.getBundle(Timeline.Window.KEY_MEDIA_ITEM)
        val mediaItem = if (mediaItemBundle != null) MediaItem.fromBundle(mediaItemBundle) else MediaItem.EMPTY
        val presentationStartTimeMs = bundle.getLong(Timeline.Window.KEY_PRESENTATION_START_TIME_MS, -9223372036854775807L)
        val windowStartTimeMs = bundle.getLong(Timeline.Window.KEY_WINDOW_START_TIME_MS, -9223372036854775807L)
        val elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.KEY_ELAPSED_REALTIME_EPOCH_OFFSET_MS, -9223372036854775807L)
        // Booleans default to false and positions to 0 when their keys are absent, so an empty
        // Bundle becomes a non-seekable, static window with unset times and a single period at
        // index 0.
        val isSeekable = bundle.getBoolean(Timeline.Window.KEY_IS_SEEKABLE, false)
        val isDynamic = bundle.getBoolean(Timeline.Window.KEY_IS_DYNAMIC, false)
        val liveConfigurationBundle = bundle.getBundle(Timeline.Window.KEY_LIVE_CONFIGURATION)
        val liveConfiguration = if (liveConfigurationBundle != null) MediaItem.LiveConfiguration.fromBundle(liveConfigurationBundle) else null
        val isPlaceholder = bundle.getBoolean(Timeline.Window.KEY_IS_PLACEHOLDER, false)
        val defaultPositionUs = bundle.getLong(Timeline.Window.KEY_DEFAULT_POSITION_US, 0L)
        val durationUs = bundle.getLong(Timeline.Window.KEY_DURATION_US, -9223372036854775807L)
        val firstPeriodIndex = bundle.getInt(Timeline.Window.KEY_FIRST_PERIOD_INDEX, 0)
        val lastPeriodIndex = bundle.getInt(Timeline.Window.KEY_LAST_PERIOD_INDEX, 0)
        val positionInFirstPeriodUs = bundle.getLong(Timeline.Window.KEY_POSITION_IN_FIRST_PERIOD_US, 0L)
        val window = Timeline.Window()
        // The uid is always SINGLE_WINDOW_UID and the third argument is always null; neither is
        // read from the bundle.
        window.set(
          Timeline.Window.SINGLE_WINDOW_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs,
          elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs,
          durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs
        )
        // isPlaceholder is assigned after set() because the set() call shown takes no placeholder
        // argument.
        window.isPlaceholder = isPlaceholder
        window
      }
    }
  }

  override fun attachCompleter(
    a: FutureAdapter.Completer<Any?>
  ): Any? = androidx.work.c_2.a(a)

  // A true flag sends the request, and false does nothing.
  override fun g(
    flag: Boolean
  ) {
    if (flag) {
      val loggingBehavior = LoggingBehavior.APP_EVENTS
      try {
        val callback = SettingsCallback()
        // The GET goes to /cloudbridge_settings appended to the string from e_2.b(), and
        // SettingsCallback receives the response.
        val request = com.facebook.f_2(
          null, com.facebook.e_2.b() + "/cloudbridge_settings", null, HttpMethod.GET, callback, 32
        )
        com.facebook.e_2.g(loggingBehavior)
        request.d()
      } catch (e: JSONException) {
        e.stackTraceToString()
        com.facebook.e_2.g(loggingBehavior)
      }
    }
  }

  override fun finishLoad(
    entry: EventDispatcher.Entry, dispatcher: EventDispatcher, flag: Boolean
  ) {
    // Finishing the entry is the only work done here.
    entry.finish()
  }

  // Every kind only casts the listener to AnalyticsListener, so a listener of another type throws
  // ClassCastException and no event is delivered.
  override fun invoke(listener: Any) { when(kind) {
    5 -> listener as AnalyticsListener
    6 -> listener as AnalyticsListener
    else -> listener as AnalyticsListener
  } }

  companion object {
    /**
     * Multiplies start minus stop by fraction and adds startOffset; for example (10, 4, 0.5, 1)
     * gives (10 − 4) × 0.5 + 1 = 4.
     */
    @JvmStatic
    fun lerp(
      startF: Float, stopF: Float, fraction: Float, startOffset: Float
    ): Float = ((startF - stopF) * fraction) + startOffset

    /**
     * Multiplication runs before the integer division, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11. The
     * product can overflow Int, and a divisor of 0 throws ArithmeticException.
     */
    @JvmStatic
    fun scaleWithOffset(
      originalValue: Int, multiplier: Int, divisor: Int, offset: Int
    ): Int = originalValue * multiplier / divisor + offset

    /**
     * The token comes first and the Class's toString follows, so ("x:" with String::class) gives
     * "x:class java.lang.String".
     */
    @JvmStatic
    fun concatClassName(
      className: Class<*>, token: String
    ): String = (token + className)

    /**
     * Concatenates out, componentInt, colon, otherInt and now in that order, so (3, 4, "[", ":",
     * "]") gives "[3:4]".
     */
    @JvmStatic
    fun buildString(
      componentInt: Int, otherInt: Int, out: String, colon: String, now: String
    ): StringBuilder = StringBuilder(out).append(componentInt).append(colon)
        .append(otherInt).append(now)

    /**
     * first is changed in place and copied into builder, and the returned builder is a new one
     * seeded with base.
     */
    @JvmStatic
    fun appendBoth(
      first: StringBuilder, separator: String, second: String, builder: StringBuffer, base: String
    ): StringBuilder {
      first.append(separator)
      first.append(second)
      builder.append(first.toString())
      return StringBuilder(base)
    }

    /**
     * Each single call on these collections is synchronized, but iterating over them still needs a
     * lock on the returned collection.
     */
    @JvmStatic
    fun newSynchronizedMap(): MutableMap<Any?, Any?> = Collections.synchronizedMap(HashMap())

    @JvmStatic
    fun newSynchronizedSet(): MutableSet<Any?> = Collections.synchronizedSet(HashSet())

    /**
     * p0 and p1 become the width and height, and p2 the weight, of the new LinearLayout params.
     */
    @JvmStatic
    fun addSpaceView(
      p0: Int, p1: Int, p2: Float, layout: sg.bigo.ads.ad.interstitial.e.b.a_2, toAdd: Space
    ) = layout.addView(toAdd, LinearLayout.LayoutParams(p0, p1, p2))

    @JvmStatic
    fun logFlag(prefix: String, tag: String, value: Boolean) {
      Log.i(tag, prefix + value)
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null name matches a null MY() result.
     */
    @JvmStatic
    fun matchesName(player: lEW, name: String): Boolean {
      return TextUtils.equals(player.NV().MY(), name)
    }

  }
}
