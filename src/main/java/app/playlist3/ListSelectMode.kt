/*
 * Describes a selectable list mode by numeric mode, icon resource, label and selected flag, with
 * equality over all four fields. The short constructor sets the icon to -1 and selected to false.
 */
package app.playlist3

class ListSelectMode (val mode: Int, val iconRes: Int, val modeStr: String, val select: Boolean){
    constructor(mode: Int, modeStr: String) : this(mode, -1, modeStr, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListSelectMode) return false
        if (mode != other.mode) return false
        if (modeStr != other.modeStr) return false
        if (iconRes != other.iconRes) return false
        return select == other.select
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        // Fields are combined in the same order as equals compares them, so equal instances hash
        // equally.
        result = result * 31 + modeStr.hashCode()
        result = result * 31 + iconRes.hashCode()
        return result * 31 + select.hashCode()
    }

    override fun toString(): String =
        "ListSelectMode(mode=$mode, modeStr=$modeStr, iconRes=$iconRes, select=$select)"
}
