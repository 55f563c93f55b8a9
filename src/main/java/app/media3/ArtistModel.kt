package app.media3

import android.os.Parcel
import android.os.Parcelable
import folder.ListItem

/**
 * A row of the artists table as the DAOs, the media scanner and the artist screens use it. Every
 * column has a default, so a scanner can start from ArtistModel() and fill in what MediaStore
 * gives; status 1 marks a live row, and both timestamps default to the moment of creation.
 */
class ArtistModel(
    @JvmField var id: Long = 0L,
    @JvmField var name: String = "",
    @JvmField var albumCount: Int = 0,
    @JvmField var trackCount: Int = 0,
    @JvmField var albumArt: String = "",
    @JvmField var status: Int = 1,
    @JvmField var createdDate: Long = System.currentTimeMillis(),
    @JvmField var updateDate: Long = System.currentTimeMillis(),
    @JvmField var attribute1: String = "",
    @JvmField var attribute2: String = "",
    @JvmField var attribute3: String = "",
    @JvmField var attribute4: String = "",
    @JvmField var attribute5: String = ""
) : ListItem(), Parcelable {

    /** Counts first and id last, as the tag editor builds a new artist from a song. */
    constructor(albumCount: Int, trackCount: Int, name: String, id: Long) :
        this(id, name, albumCount, trackCount, "")

    /** The names the first commit's artist code (ArtistComparator, the Artist row) reads. */
    val title: String get() = name
    val albumCnt: Int get() = albumCount
    val trackCnt: Int get() = trackCount

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(albumCount)
        dest.writeInt(trackCount)
        dest.writeString(albumArt)
        dest.writeInt(status)
        dest.writeLong(createdDate)
        dest.writeLong(updateDate)
        dest.writeString(attribute1)
        dest.writeString(attribute2)
        dest.writeString(attribute3)
        dest.writeString(attribute4)
        dest.writeString(attribute5)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtistModel) return false
        return id == other.id && name == other.name && albumCount == other.albumCount &&
            trackCount == other.trackCount && albumArt == other.albumArt && status == other.status &&
            createdDate == other.createdDate && updateDate == other.updateDate &&
            attribute1 == other.attribute1 && attribute2 == other.attribute2 &&
            attribute3 == other.attribute3 && attribute4 == other.attribute4 &&
            attribute5 == other.attribute5
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + albumCount
        result = 31 * result + trackCount
        result = 31 * result + albumArt.hashCode()
        result = 31 * result + status
        return result
    }

    override fun toString(): String =
        "ArtistModel(id=$id, name=$name, albumCount=$albumCount, trackCount=$trackCount, albumArt=$albumArt, status=$status)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistModel> = object : Parcelable.Creator<ArtistModel> {
            override fun createFromParcel(parcel: Parcel): ArtistModel = ArtistModel(
                parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                parcel.readString()!!, parcel.readInt(), parcel.readLong(), parcel.readLong(),
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ArtistModel?> = arrayOfNulls(size)
        }
    }
}
