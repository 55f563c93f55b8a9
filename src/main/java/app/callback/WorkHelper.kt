/*
 * Groups static helpers on the companion object, while the class itself serves Gson as an
 * ObjectConstructor that yields a fresh TreeMap per call. blendColors decodes channels with
 * toLinear, interpolates them and re-encodes them with toSrgb. invokeEachSuspending chains
 * DataMigrations inside one updateData call and runs their cleanups afterwards.
 * cancelWorkRecursively cancels a work item along with all work that depends on it. closeFinally
 * and the sleep-timer state stand apart from the rest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.callback

import android.os.CountDownTimer
import app.bridge.ValueDispatcher
import prefs.PreferenceStore
import com.google.gson.internal.ObjectConstructor
import java.io.Closeable
import java.util.TreeMap
import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl

class WorkHelper : ObjectConstructor<Any> {

    companion object {

        // Converts an sRGB channel value to linear space.
        @JvmStatic
        fun toLinear(value: Float): Float {
            // This is the standard piecewise sRGB decoding: the curve is linear at or below
            // 0.04045 and a 2.4 power above it. For example, 0.5 becomes about 0.214 and 0.04
            // becomes about 0.0031.
            return if (value <= 0.04045f) {
                value / 12.92f
            } else {
                Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
        }

        // Converts a linear channel value back to sRGB space.
        @JvmStatic
        fun toSrgb(value: Float): Float {
            // This inverts toLinear with the exponent 1/2.4, and the 0.0031308 cutoff is where
            // toLinear's linear segment ends. For example, a linear 0.5 gives about 0.7354, which
            // blendColors scales to about 187.5 and rounds to 188.
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else {
                (Math.pow(
                    value.toDouble(),
                    0.4166666567325592
                ) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        // Runs the migrations through the given runner, then invokes every collected cleanup,
        // rethrowing the first failure with later ones attached as suppressed.
        @JvmStatic
        suspend fun invokeEachSuspending(migrations: List<*>, runner: InitializerApi<Any?>) {
            var exception: Throwable? = null
            val continuations = mutableListOf<suspend () -> Unit>()
            // Each shouldMigrate check sees the output of the migrations before it, and a cleanup
            // is queued only for a migration that actually ran. With migrations A and B where only
            // A applies, only A.cleanUp runs afterwards.
            runner.updateData { startingData ->
                var data = startingData
                @Suppress("UNCHECKED_CAST")
                for (migration in migrations as List<DataMigration<Any?>>) {
                    if (migration.shouldMigrate(data)) {
                        continuations.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }
            // Cleanups run in the order their migrations ran and only after updateData returns, so
            // if updateData throws, none of them run. Each failure is caught so that one failing
            // cleanup does not stop the rest.
            continuations.forEach {
                try {
                    it()
                } catch (e: Throwable) {
                    when (val prevException = exception) {
                        null -> exception = e
                        else -> prevException.addSuppressed(e)
                    }
                }
            }
            if (exception != null) {
                throw exception!!
            }
        }

        @JvmStatic
        fun cancelWorkRecursively(workManager: WorkManagerImpl, str: String) {
            val workDatabase = workManager.workDatabase
            val workSpecDao = workDatabase.workSpecDao()
            val dependencyDao = workDatabase.dependencyDao()
            // The list acts as a stack for a depth-first walk in which each popped id pushes its
            // dependents. An id reachable through several parents is visited once per path.
            val ids = mutableListOf(str)
            while (ids.isNotEmpty()) {
                val id2 = ids.removeLast()
                val state = workSpecDao.getState(id2)
                // Work that already succeeded or failed keeps its state, but the walk still
                // continues into its dependents.
                if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                    workSpecDao.setCancelledState(id2)
                }
                ids.addAll(dependencyDao.getDependentWorkIds(id2))
            }
            val processor = workManager.processor
            // The processor marks the id cancelled and stops its worker under its own lock, with
            // stop reason 1.
            processor.stopAndCancelWork(str, 1)
            // Only the root id reaches the processor and the schedulers, so dependents are
            // cancelled solely through their stored state.
            for (scheduler in workManager.schedulers) {
                scheduler.cancel(str)
            }
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, e: Throwable?) {
            // Branch order matters. A null closeable does nothing, and with no pending exception a
            // close failure propagates to the caller. With a pending exception, the close failure
            // is attached to it as suppressed and swallowed, so the original stays primary.
            when {
                closeable == null -> Unit
                e == null -> closeable.close()
                else ->
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        e.addSuppressed(closeException)
                    }
            }
        }

        // Blends two ARGB colors, interpolating the color channels in linear space.
        @JvmStatic
        fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
            if (startColor == endColor) {
                return startColor
            }
            if (fraction <= 0.0f) {
                return startColor
            }
            if (fraction >= 1.0f) {
                return endColor
            }
            // Alpha is only scaled to 0..1 and interpolated as is, while red, green and blue go
            // through toLinear so the mix happens in linear light.
            val startAlpha = ((startColor shr 24) and 255) / 255.0f
            val startRed = ((startColor shr 16) and 255) / 255.0f
            val startGreen = ((startColor shr 8) and 255) / 255.0f
            val startBlue = (startColor and 255) / 255.0f
            val startRedLinear = toLinear(startRed)
            val startGreenLinear = toLinear(startGreen)
            val startBlueLinear = toLinear(startBlue)
            val endAlpha = ((endColor shr 24) and 255) / 255.0f
            val endRedLinear = toLinear(((endColor shr 16) and 255) / 255.0f)
            val endGreenLinear = toLinear(((endColor shr 8) and 255) / 255.0f)
            val endBlueLinear = toLinear((endColor and 255) / 255.0f)
            val alpha = ValueDispatcher.lerp(endAlpha, startAlpha, fraction, startAlpha)
            val redLinear = ValueDispatcher.lerp(endRedLinear, startRedLinear, fraction, startRedLinear)
            val greenLinear = ValueDispatcher.lerp(endGreenLinear, startGreenLinear, fraction, startGreenLinear)
            val blueLinear = ValueDispatcher.lerp(endBlueLinear, startBlueLinear, fraction, startBlueLinear)
            val red = toSrgb(redLinear) * 255.0f
            val green = toSrgb(greenLinear) * 255.0f
            val blue = toSrgb(blueLinear) * 255.0f
            // Each channel is rounded back to 0..255 and packed as ARGB. An alpha above 127
            // shifted left by 24 gives a negative Int, which is the usual form of an opaque color.
            return Math.round(alpha * 255.0f) shl 24 or (Math.round(red) shl 16) or
                    (Math.round(green) shl 8) or Math.round(blue)
        }

        @JvmField
        var sleepTimerActive = false

        @JvmField
        var sleepTimer: CountDownTimer? = null

        @JvmStatic
        fun cancelSleepTimer() {
            // This works with no timer running: the safe call skips cancel, and the fields are
            // reset and 0 is stored under last_sleep_timer_seconds in every case.
            sleepTimer?.cancel()
            sleepTimer = null
            sleepTimerActive = false
            PreferenceStore.putInt(0, "last_sleep_timer_seconds")
        }
    }

    /**
     * Each call returns a new empty TreeMap, so every filled object gets its own map. Keys follow
     * natural ordering and must be mutually comparable.
     */
    override fun construct(): Any {
        return TreeMap<Any?, Any?>()
    }
}
