/*
 * Defines a folder list entry by title, track count and path, with value equality over all three
 * fields.
 */
package folder

class Folder(val title: String, val trackCount: Int, val path: String) : ListItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Folder) return false

        if (this.title != other.title) return false
        if (this.trackCount != other.trackCount) return false
        if (this.path != other.path) return false

        return true
    }

    /**
     * Mixes the same fields as equals, so equal folders hash alike; for example, title hash h, 5
     * tracks and path hash p give 31*(31*h+5)+p.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + trackCount
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("Folder")
        sb.append("(title=").append(title)
        sb.append(", trackCount=").append(trackCount)
        sb.append(", path=").append(path)
        sb.append(")")
        return sb.toString()
    }
}
