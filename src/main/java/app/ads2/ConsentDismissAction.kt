package app.ads2

import com.anythink.core.api.ATGDPRConsentDismissListener

/** Runs [onDismiss] when the consent dialog closes (kind 2, the only kind the code builds). */
class ConsentDismissAction(
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : ATGDPRConsentDismissListener {
    override fun onDismiss(info: ATGDPRConsentDismissListener.ConsentDismissInfo?) {
        onDismiss()
    }
}
