/*
 * Overrides addSuppressed so that it calls Throwable.addSuppressed directly, unless an Android SDK
 * level below 19 is detected. In that case the base implementation is used. The level is read
 * once, by reflection, into SdkVersionHolder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package coroutine

import kotlin.internal.PlatformImplementations

/**
 * Utility to add suppressed exceptions.
 */
internal open class SuppressingExceptionHandler : PlatformImplementations() {
    final override fun addSuppressed(
        throwable: Throwable,
        exception: Throwable
    ) {
        val sdkVersion = SdkVersionHolder.sdkInt
        if (sdkVersion != null && sdkVersion < KITKAT) {
           super.addSuppressed(throwable, exception)
        } else {
            throwable.addSuppressed(exception)
        }
    }

    object SdkVersionHolder {
        /**
         * Null when reflection fails or yields no positive Int, and null selects
         * Throwable.addSuppressed.
         */
        val sdkInt = readSdkInt()?.takeIf { it > 0 }

        private fun readSdkInt(): Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (throwable: Throwable) {
            null
        }
    }
}

private const val KITKAT = 19
