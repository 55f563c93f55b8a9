/*
 * Describes one equalizer preset as a list item, holding its band values, an action string,
 * resource ids and a mutable selection flag.
 */
package equalizer

import folder.ListItem

class EqualizerMode(
    @JvmField val id: Int,
    @JvmField val nameRes: Int,
    @JvmField val msgRes: Int,
    @JvmField var isSelect: Boolean,
    @JvmField val data: Array<Int>,
    @JvmField val action: String,
    @JvmField val iconRes: Int,
) : ListItem() {

    /**
     * Only id, nameRes and msgRes are compared, so two modes that differ only in isSelect, data,
     * action or iconRes are equal; hashCode uses the same three fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EqualizerMode

        if (id != other.id) return false
        if (nameRes != other.nameRes) return false
        if (msgRes != other.msgRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + nameRes
        result = 31 * result + msgRes
        return result
    }

    override fun toString(): String {
        // contentToString prints the array's elements, whereas plain interpolation would print
        // only the array's identity.
        return "EqualizerMode(id=$id, nameRes=$nameRes, msgRes=$msgRes, isSelect=$isSelect, data=${data.contentToString()}, action=$action, iconRes=$iconRes)"
    }
}
