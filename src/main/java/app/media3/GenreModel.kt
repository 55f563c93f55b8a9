/*
 * Holds one genre's data and moves it through an Android Parcel. writeToParcel and
 * createFromParcel must agree on the order and type of all twelve fields. Adding a field means
 * changing both methods at the same position.
 */
package app.media3

import android.os.Parcel
import android.os.Parcelable

/**
 * Unlike Artist, updateDate is read-only and there is no ListItem supertype; the no-argument
 * constructor gives a blank row for the media scanner.
 */
data class GenreModel(
    @JvmField var id: Long,
    @JvmField var title: String,
    @JvmField var trackCnt: Int,
    @JvmField var albumArt: String,
    @JvmField val status: Int,
    @JvmField val createData: Long,
    @JvmField val updateDate: Long,
    @JvmField val attribute1: String,
    @JvmField val attribute2: String,
    @JvmField val attribute3: String,
    @JvmField val attribute4: String,
    @JvmField val attribute5: String
) : Parcelable {

    /** A blank live genre (status 1, timestamps now) for the scanner to fill in. */
    constructor() : this(
        0L, "", 0, "", 1,
        System.currentTimeMillis(), System.currentTimeMillis(),
        "", "", "", "", ""
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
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
     * Named CREATOR because Android looks up a static field with that name to rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<GenreModel> {
        override fun createFromParcel(parcel: Parcel): app.media3.GenreModel {
            // Each readString uses !!, so a parcel holding a null string throws
            // NullPointerException. writeToParcel writes only the non-null String properties.
            return GenreModel(
                parcel.readLong(),
                parcel.readString()!!,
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
         * Supplies the null-filled array that Parcelable.Creator uses for arrays of GenreModel.
         */
        override fun newArray(size: Int): Array<app.media3.GenreModel?> {
            return arrayOfNulls(size)
        }
    }

}
