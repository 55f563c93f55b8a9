package model

/**
 * One option of a single-choice list (the scanner conditions, the equalizer bands): the value it
 * stores under key when chosen, the label it shows, and whether it is the chosen one.
 */
class SelectableItem(
    @JvmField val value: Int,
    @JvmField val key: String,
    @JvmField val label: String,
) {
    /** The label, as the list rows read it. */
    @JvmField
    val name: String = label

    @JvmField
    var selected: Boolean = false

    /** The same flag as [selected]. */
    var isChecked: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
