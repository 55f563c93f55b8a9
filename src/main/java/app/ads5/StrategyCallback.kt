/*
 * Each of the seventeen AdCallback methods here returns at once without reading its arguments, so
 * a subclass drops every event it leaves alone and gains nothing by calling super.
 */
package app.ads5

import admodel.AdConfig

/** An AdCallback that ignores every event; the bidding round listeners override those they take. */
open class StrategyCallback : AdCallback {
    override fun onValue(d: Double) {}
    override fun onCount(i: Int) {}
    override fun onMessage(str: String?) {}
    override fun onError(adConfig: AdConfig?) {}
    override fun onFlag(z: Boolean) {}
    override fun onValueCount(d: Double, i: Int) {}
    override fun onTag(str: String?) {}
    override fun onPair(str: String?, str2: String?) {}
    override fun onToggle(z: Boolean) {}
    override fun onValueText(d: Double, str: String?) {}
    override fun onCode(i: Int) {}
    /**
     * Kotlin checks that adUnit is non-null on entry, while adConfig may be null; the empty body
     * uses neither.
     */
    override fun onLoadStart(adUnit: AdUnit, adConfig: AdConfig?) {}
    override fun onUrl(str: String?) {}
    override fun onLoadEnd(adUnit: AdUnit, adConfig: AdConfig?) {}
    override fun onShowFailed(adUnit: AdUnit, adConfig: AdConfig?, i: Int, str: String?) {}
    override fun onClick(adConfig: AdConfig?) {}
    /**
     * Closing also gets no default handling here.
     */
    override fun onClose(adUnit: AdUnit) {}
}
