/*
 * Holds one artist's data as a ListItem and lets Android pass it through a Parcel. writeToParcel
 * and createFromParcel must handle the thirteen fields in the same order and with the same types.
 * Otherwise values shift into the wrong properties.
 */
package app.media3

import android.os.Parcel
import android.os.Parcelable
import folder.ListItem

data class Artist(
    val id: Long,
    var title: String,
    var albumCnt: Int,
    var trackCnt: Int,
    var albumArt: String,
    val status: Int,
    val createData: Long,
    var updateDate: Long,
    val attribute1: String,
    val attribute2: String,
    val attribute3: String,
    val attribute4: String,
    val attribute5: String
) : ListItem(), Parcelable {

    /**
     * The parameter order differs from the primary constructor: counts come first and id last.
     * albumArt becomes empty, status becomes 1 and both timestamps take the current time.
     */
    constructor(
        albumCnt: Int,
        trackCnt: Int,
        title: String,
        id: Long
    ) : this(
        id, title, albumCnt, trackCnt, "", 1,
        System.currentTimeMillis(), System.currentTimeMillis(),
        "", "", "", "", ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeInt(albumCnt)
        dest.writeInt(trackCnt)
        dest.writeString(albumArt)
        dest.writeInt(status)
        dest.writeLong(createData)
        dest.writeLong(updateDate)
        dest.writeString(attribute1)
        dest.writeString(attribute2)
        dest.writeString(attribute3)
        dest.writeString(attribute4)
        dest.writeString(attribute5)
    }

    /**
     * Named CREATOR because Android looks up a static field with that name to rebuild the object
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Artist> {
        override fun createFromParcel(parcel: Parcel): Artist {
            // Reads the fields in write order. The !! on each readString throws if a null string
            // was read, and writeToParcel writes only non-null String properties.
            return Artist(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<Artist?> {
            return arrayOfNulls(size)
        }
    }

}
