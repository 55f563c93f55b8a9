package app.sdk

import coroutine.SuppressingExceptionHandler
import legacyqueue.LegacyPlayQueueHolder
import queue.ClickListenerFactory
import queue.PlayQueueHolder

/**
 * Selects a [PlayQueueHolder] implementation based on the runtime
 * Android SDK version.
 */
class SdkAwareFactory : SuppressingExceptionHandler {

    constructor() : super(0)

    fun createForSdk(): PlayQueueHolder =
        if (SdkVersionHolder.sdkInt?.let { it < 34 } == true) {
            ClickListenerFactory()
        } else {
            LegacyPlayQueueHolder(0)
        }

    constructor(ignored: Int) : super(0)

    object SdkVersionHolder {
        /** The numeric Android SDK level if it can be determined. */
        val sdkInt: Int? = runCatching {
            // Looked up by reflection, so a missing class or field yields null rather than
            // throwing.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }
            .getOrNull()
            ?.takeIf { it > 0 }
    }
}
