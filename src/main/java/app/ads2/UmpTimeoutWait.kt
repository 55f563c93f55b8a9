package app.ads2

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

object UmpTimeoutWait {
    suspend fun run(consentState: Ref.BooleanRef, onResult: (Boolean) -> Unit) {
        // Waits 3.5 seconds; whichever of this and the consent check finishes first sets ready.
        delay(3500)
        // Reports "not EU" if the consent check has not answered in time.
        if (consentState.element.not()) {
            if (GdprConsent.gdprFlag) {
                GdprConsent.gdprFlag = false
                onResult.invoke(false)
            }
            consentState.element = true
        }
    }
}
