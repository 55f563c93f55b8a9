package app.media

/**
 * Stand-in for an internal of kotlinx.serialization that a copied branch calls (SwitchLambda kind 6,
 * the element text of a serial descriptor's toString): the element names ([labels]) and the element
 * descriptors ([entries]), each of which names itself through [Entry.displayName].
 */
class LabeledItems(val labels: List<String>, val entries: List<Entry>) {

    /** One element's descriptor, reduced to the serial name it shows. */
    class Entry(private val serialName: String) {
        fun displayName(): String = serialName
    }
}
