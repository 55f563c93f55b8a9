package folder

/**
 * Base of every row the list adapters show. A data row (track, album, artist, folder ...) keeps
 * viewType 0; an ad entry placed among the rows has viewType 1 and names its ad placement. label is the
 * row's own key, new for each item: a holder keeps the label of the row whose ad it loaded, and the adapters
 * compare the two before they load an ad (BaseMediaAdapter.loadItem), so an ad row's ad loads once per holder.
 */
open class ListItem {
    var viewType: Int = TYPE_DATA
    var placement: String = ""
    var label: String? = "row" + nextLabel.incrementAndGet()

    /** Background colour resource of an ad row's card; null keeps the card's default. */
    var styleIndex: Int? = null

    /** The ad placement an ad row loads: the same value as placement. */
    var placementId: String
        get() = placement
        set(value) {
            placement = value
        }

    /** The ad placement an ad row loads, under the name the playlist screens give it. */
    var tag: String
        get() = placement
        set(value) {
            placement = value
        }

    /** viewType and placement under the names the list hubs use (itemType/flag, source). */
    var itemType: Int
        get() = viewType
        set(value) {
            viewType = value
        }
    var flag: Int
        get() = viewType
        set(value) {
            viewType = value
        }
    var source: String
        get() = placement
        set(value) {
            placement = value
        }

    /** styleIndex under the name the list hubs use. */
    var colorRes: Int?
        get() = styleIndex
        set(value) {
            styleIndex = value
        }

    /** styleIndex under the name the home list hub uses. */
    var backgroundResId: Int?
        get() = styleIndex
        set(value) {
            styleIndex = value
        }

    val isAd: Boolean
        get() = viewType == TYPE_AD

    companion object {
        private val nextLabel = java.util.concurrent.atomic.AtomicLong()
        const val TYPE_DATA = 0
        const val TYPE_AD = 1

        /** A new ad row; the caller sets its placement before it goes into a list. */
        @JvmStatic
        fun newAdItem(): ListItem = ListItem().apply { viewType = TYPE_AD }
    }
}
