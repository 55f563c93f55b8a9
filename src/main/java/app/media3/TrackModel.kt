/*
 * Describes one audio track with its library ids, tags, sort keys and bookkeeping fields, plus six
 * properties declared in the body that equals, hashCode and the parcel ignore. getUri chooses
 * between a MediaStore content URI and a file URI from mediaStoreId and the flags bit mask.
 * writeToParcel and TrackCreator.createFromParcel share one fixed field order, with discNumber
 * stored after a presence marker. createFromParcel uses the primary constructor, so coverStatus
 * and timestamps keep their written values. equals and hashCode cover the same 29 constructor
 * fields.
 */
package app.media3

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore

import folder.ListItem

import java.io.File

/**
 * Extends ListItem, so a track can be passed wherever that base type is expected; vals such as id,
 * duration and discNumber are fixed after construction, while the vars can be changed in place.
 */
class TrackModel(
        @JvmField val id: Long,
        @JvmField var mediaStoreId: Long,
        @JvmField var title: String,
        @JvmField var artist: String,
        @JvmField var path: String,
        @JvmField val duration: Int,
        @JvmField var album: String,
        @JvmField val genre: String,
        @JvmField var coverArt: String,
        // Track number in the album
        @JvmField val trackId: Int,
        @JvmField val discNumber: Int?,
        @JvmField val folderName: String,
        @JvmField var albumId: Long,
        @JvmField var artistId: Long,
        @JvmField var genreId: Long,
        @JvmField val year: Int,
        @JvmField var size: Long,
        @JvmField var dateAdded: Int,
        @JvmField val orderInPlaylist: Int,
        // Bit flags, see FLAG_EXCLUDE_FROM_MEDIA_STORE
        @JvmField var flags: Int,
        @JvmField var coverStatus: Int,
        // Track Status
        @JvmField var status: Int,
        @JvmField val createData: Long,
        @JvmField val updateDate: Long,
        @JvmField var attribute1: String,
        @JvmField val attribute2: String,
        @JvmField val attribute3: String,
        @JvmField val attribute4: String,
        @JvmField val attribute5: String
) : ListItem(), Parcelable {

    // Track with cover status 0, timestamps set to now and default attributes
    constructor(id: Long, mediaStoreId: Long, title: String, artist: String, path: String, duration: Int, album: String, genre: String, coverArt: String, trackId: Int, discNumber: Int?, folderName: String, albumId: Long, artistId: Long, genreId: Long, year: Int, size: Long, dateAdded: Int, orderInPlaylist: Int, flags: Int = FLAG_DEFAULT, status: Int = 1
    ) : this(id, mediaStoreId, title, artist, path, duration, album, genre, coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year, size, dateAdded, orderInPlaylist, flags, 0, status, System.currentTimeMillis(), System.currentTimeMillis(), "", "0", "", "0", "0")

    /** The placeholder for "no track": id 0, empty texts and no cover. */
    constructor() : this(0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0)

    /**
     * Bit 0 of flags forces a file URI even for an indexed track. For example, mediaStoreId 42
     * with flags 0 yields the external audio content URI ending in /42, while flags 1 or
     * mediaStoreId 0 falls back to path.
     */
    fun getUri(): Uri {
        // The infix and binds tighter than ==, so this tests (flags and 1) == 0, and only then is
        // && evaluated.
        return if (mediaStoreId != 0L && flags and FLAG_EXCLUDE_FROM_MEDIA_STORE == 0) {
            ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaStoreId)
        } else {
            Uri.fromFile(File(path))
        }
    }

    /**
     * Both search keys start null and are never compared, hashed or parcelled, so a track rebuilt
     * from a parcel has them null again.
     */
    var searchKey: String? = null
    var searchKeyAlt: String? = null

    /** An online song's key, name and source, as a playlist screen hands a song to play (app.base.ActionDispatcher2 kind 7). */
    var songKey: String = ""
    var songName: String = ""
    var songSource: String = ""

    /** Icon resource of an ad row placed among the tracks (the playlist screens set ads_placement). */
    var iconRes: Int = 0

    /** The cover art path, under the name the compress screen uses. */
    val albumArt: String
        get() = coverArt

    override fun describeContents() = 0

    /**
     * Compares all 29 constructor values, timestamps included. Two tracks built from the same data
     * in different milliseconds are therefore unequal, and body properties such as searchKey play
     * no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackModel) return false

        if (id != other.id) return false
        if (mediaStoreId != other.mediaStoreId) return false
        if (title != other.title) return false
        if (artist != other.artist) return false
        if (path != other.path) return false
        if (duration != other.duration) return false
        if (album != other.album) return false
        if (genre != other.genre) return false
        if (coverArt != other.coverArt) return false
        if (trackId != other.trackId) return false
        if (discNumber != other.discNumber) return false
        if (folderName != other.folderName) return false
        if (albumId != other.albumId) return false
        if (artistId != other.artistId) return false
        if (genreId != other.genreId) return false
        if (year != other.year) return false
        if (size != other.size) return false
        if (dateAdded != other.dateAdded) return false
        if (orderInPlaylist != other.orderInPlaylist) return false
        if (flags != other.flags) return false
        if (coverStatus != other.coverStatus) return false
        if (status != other.status) return false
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
     * Uses the same 31-based fold as PlayListModel over exactly the fields equals compares, so
     * equal tracks always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mediaStoreId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + artist.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + duration
        result = 31 * result + album.hashCode()
        result = 31 * result + genre.hashCode()
        result = 31 * result + coverArt.hashCode()
        result = 31 * result + trackId
        // A null disc number hashes as 0, the same as disc 0; equals still tells them apart.
        result = 31 * result + (discNumber ?: 0)
        result = 31 * result + folderName.hashCode()
        result = 31 * result + albumId.hashCode()
        result = 31 * result + artistId.hashCode()
        result = 31 * result + genreId.hashCode()
        result = 31 * result + year
        result = 31 * result + size.hashCode()
        result = 31 * result + dateAdded
        result = 31 * result + orderInPlaylist
        result = 31 * result + flags
        result = 31 * result + coverStatus
        result = 31 * result + status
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
        return "TrackModel(id=$id, mediaStoreId=$mediaStoreId, title=$title, artist=$artist, path=$path, duration=$duration, album=$album, genre=$genre, coverArt=$coverArt, trackId=$trackId, discNumber=$discNumber, folderName=$folderName, albumId=$albumId, artistId=$artistId, genreId=$genreId, year=$year, size=$size, dateAdded=$dateAdded, orderInPlaylist=$orderInPlaylist, flags=$flags, coverStatus=$coverStatus, status=$status, createData=$createData, updateDate=$updateDate, attribute1=$attribute1, attribute2=$attribute2, attribute3=$attribute3, attribute4=$attribute4, attribute5=$attribute5)"
    }

    /**
     * This field order is the wire format that TrackCreator.createFromParcel mirrors argument by
     * argument. Adding or moving a write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(mediaStoreId)
        dest.writeString(title)
        dest.writeString(artist)
        dest.writeString(path)
        dest.writeInt(duration)
        dest.writeString(album)
        dest.writeString(genre)
        dest.writeString(coverArt)
        dest.writeInt(trackId)
        // Presence marker followed by the value; a lone 0 for null
        if (discNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // discNumber is a val, so the smart cast to Int holds after the null check.
            dest.writeInt(discNumber)
        }
        dest.writeString(folderName)
        dest.writeLong(albumId)
        dest.writeLong(artistId)
        dest.writeLong(genreId)
        dest.writeInt(year)
        dest.writeLong(size)
        dest.writeInt(dateAdded)
        dest.writeInt(orderInPlaylist)
        // The parameter flags shadows the property, so this. is needed to write the track's bit
        // flags rather than the parcel write flags.
        dest.writeInt(this.flags)
        dest.writeInt(coverStatus)
        dest.writeInt(status)
        dest.writeLong(createData)
        dest.writeLong(updateDate)
        dest.writeString(attribute1)
        dest.writeString(attribute2)
        dest.writeString(attribute3)
        dest.writeString(attribute4)
        dest.writeString(attribute5)
    }
    class TrackCreator : Parcelable.Creator<TrackModel> {
        override fun createFromParcel(parcel: Parcel): TrackModel {
            // Arguments are evaluated left to right in write order. The inline if reads the
            // presence marker and reads a second Int only when the marker is non-zero, so 1 then 3
            // gives disc 3 and a lone 0 gives null.
            return TrackModel(parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TrackModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * TrackSortComparator places titles and artists equal to this text after all others,
         * unless its descending bit reverses the result.
         */
        const val UNKNOWN: String = "<unknown>"

        const val FLAG_DEFAULT: Int = 0x00
        /**
         * Checked by getUri: when this bit is set, the track is addressed by its file path instead
         * of its MediaStore id.
         */
        const val FLAG_EXCLUDE_FROM_MEDIA_STORE: Int = 0x01

        @JvmField
        val CREATOR: Parcelable.Creator<TrackModel> = TrackCreator()

        // Blank track with status 1 and empty attributes
        @JvmStatic
        fun empty(): TrackModel {
            // The no-arg constructor goes through the secondary constructor and sets attribute2,
            // attribute4 and attribute5 to "0". This sets all five to the empty string, so a blank
            // from each source never compares equal.
            return TrackModel(0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0, 1, System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", "")
        }
    }
}
