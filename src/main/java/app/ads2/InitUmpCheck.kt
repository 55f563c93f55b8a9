/*
 * Decides whether the user is treated as EU traffic and reports that answer through onResult. It
 * races UmpTimeoutWait over the shared consentState ref. The region comes from the mobile country
 * code when it is above zero, otherwise from the locale country. A cached consent state skips the
 * SDK query.
 */
package app.ads2

import com.anythink.core.api.ATSDK
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import prefs.PreferenceStore
import kotlin.jvm.internal.Ref

object InitUmpCheck {
    suspend fun run(consentState: Ref.BooleanRef, onResult: (Boolean) -> Unit) {
        val euFlow = if (kotlin.run {
            // If reading the configuration throws, the value becomes 0, which sends the check to
            // the locale country instead.
            val c = try { MyApp.INSTANCE.resources.configuration.mcc } catch (e: Throwable) { 0 }
            if (c > 0) GdprConsent.euMccCodes.contains(c)
            else GdprConsent.euCountryCodes.contains(Locale.getDefault().country.uppercase(Locale.ENGLISH))
        }) {
            val ci = GdprConsent.consentState
            // A cached 1 means EU and any other positive value, such as 2, means not EU. Only 0 or
            // below asks the SDK.
            if (ci > 0) ci == 1
            else suspendCancellableCoroutine<Boolean> { cont ->
                ATSDK.checkIsEuTraffic(MyApp.INSTANCE, AdCallbackRelay(cont, 0))
            }
        } else {
            // The not-EU answer is kept in memory and persisted, so later runs take the cached
            // branch.
            GdprConsent.consentState = 2
            PreferenceStore.putInt(2, "ShX3XCLFMcpnyYaH")
            false
        }
        // Only the first of this check and the timeout reports a result.
        if (consentState.element.not()) {
            // gdprFlag must still be set, and clearing it stops the other racer from reporting
            // too.
            if (GdprConsent.gdprFlag) {
                GdprConsent.gdprFlag = false
                onResult.invoke(euFlow)
            }
            consentState.element = true
        }
    }
}
