/*
 * Holds one playlist's values in mutable fields and carries them between Android components as a
 * Parcelable. writeToParcel writes the thirteen fields in declaration order, and
 * PlayListCreator.createFromParcel reads them back in that same order through the primary
 * constructor, so stored timestamps keep their written values instead of being reset to now.
 * equals and hashCode use all thirteen fields, timestamps included.
 */
package app.media3

import android.os.Parcel
import android.os.Parcelable

class PlayListModel(
        @JvmField var id: Long,
        @JvmField var title: String,
        @JvmField var trackCount: Int,
        @JvmField var status: Int,
        @JvmField var coverArt: String,
        @JvmField var manualUpdateCover: Int,
        @JvmField var createData: Long,
        @JvmField var updateDate: Long,
        @JvmField var attribute1: String,
        @JvmField var attribute2: String,
        @JvmField var attribute3: String,
        @JvmField var attribute4: String,
        @JvmField var attribute5: String
) : Parcelable {

    // Playlist with default counters, status 1 and timestamps set to now
    constructor(id: Long = 0L, title: String) : this(id, title, 0, 1, "", 0, System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", "")

    // Empty playlist
    constructor() : this(0, "")


    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayListModel) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (trackCount != other.trackCount) return false
        if (status != other.status) return false
        if (coverArt != other.coverArt) return false
        if (manualUpdateCover != other.manualUpdateCover) return false
        if (createData != other.createData) return false
        if (updateDate != other.updateDate) return false
        if (attribute1 != other.attribute1) return false
        if (attribute2 != other.attribute2) return false
        if (attribute3 != other.attribute3) return false
        if (attribute4 != other.attribute4) return false
        if (attribute5 != other.attribute5) return false
        return true
    }

    /**
     * Multiplies the running value by 31 and adds the next field's hash, wrapping on Int overflow;
     * for example id 1 gives 1, an empty title then gives 31, and trackCount 0 then gives 961.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + trackCount
        result = 31 * result + status
        result = 31 * result + coverArt.hashCode()
        result = 31 * result + manualUpdateCover
        result = 31 * result + createData.hashCode()
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + attribute1.hashCode()
        result = 31 * result + attribute2.hashCode()
        result = 31 * result + attribute3.hashCode()
        result = 31 * result + attribute4.hashCode()
        result = 31 * result + attribute5.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayListModel(id=$id, title=$title, trackCount=$trackCount, status=$status, coverArt=$coverArt, manualUpdateCover=$manualUpdateCover, createData=$createData, updateDate=$updateDate, attribute1=$attribute1, attribute2=$attribute2, attribute3=$attribute3, attribute4=$attribute4, attribute5=$attribute5)"
    }

    /**
     * This write order is the wire format, so createFromParcel must read the same types in the
     * same order, and a new field must go at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeInt(trackCount)
        dest.writeInt(status)
        dest.writeString(coverArt)
        dest.writeInt(manualUpdateCover)
        dest.writeLong(createData)
        dest.writeLong(updateDate)
        dest.writeString(attribute1)
        dest.writeString(attribute2)
        dest.writeString(attribute3)
        dest.writeString(attribute4)
        dest.writeString(attribute5)

    }

    class PlayListCreator : Parcelable.Creator<PlayListModel> {
        override fun createFromParcel(parcel: Parcel): PlayListModel {
            // Kotlin evaluates arguments left to right, so each read takes the next value in write
            // order; readString()!! throws if a string slot holds null.
            return PlayListModel(parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        /**
         * Returns an array of the requested length with every slot null, for the Parcel framework
         * to fill.
         */
        override fun newArray(size: Int): Array<PlayListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListModel> = PlayListCreator()
    }
}
