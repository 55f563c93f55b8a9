package ads.delegate

import android.view.View
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView

/**
 * The reserved space of a banner-or-native slot: BannerOrNativeDelegate collapses it to zero height
 * when no ad can be had and opens it again (80dp) when one is shown. [expanded] remembers which of
 * the two it is, so the resize happens once per change.
 */
class AdPlaceholder(slot: NativeOrBannerView) {
    /** The view whose height is changed: the slot itself. */
    val view: View = slot

    /** The slot is resized only while it is laid out in a parent that gives it a height. */
    val enabled: Boolean
        get() = view.layoutParams != null

    var expanded: Boolean = true
}
