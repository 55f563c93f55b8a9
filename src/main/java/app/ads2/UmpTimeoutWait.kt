package app.ads2

import androidx.lifecycle.g1_2
import kotlinx.coroutines.delay
import state.ServiceHolder

object UmpTimeoutWait {
    suspend fun run(consentState: ServiceHolder, onResult: g1_2) {
        // Waits 3.5 seconds; whichever of this and the consent check finishes first sets ready.
        delay(3500)
        // Reports "not EU" if the consent check has not answered in time.
        if (consentState.ready.not()) {
            if (GdprConsent.gdprFlag) {
                GdprConsent.gdprFlag = false
                onResult.invoke(false)
            }
            consentState.ready = true
        }
    }
}
