/*
 * Holds one album's data as a ListItem and exposes each property as a plain JVM field. The short
 * constructor and Factory.create set status to 1, both timestamps to the current time and all five
 * attribute strings to empty text.
 */
package app.media3

import folder.ListItem

data class AlbumModel(
    @JvmField var id: Long,
    @JvmField val artist: String,
    @JvmField var title: String,
    @JvmField var coverArt: String,
    @JvmField var year: Int,
    @JvmField var trackCnt: Int,
    @JvmField var artistId: Long,
    @JvmField var dateAdded: Int,
    @JvmField val status: Int,
    @JvmField val createData: Long,
    @JvmField var updateDate: Long,
    @JvmField val attribute1: String,
    @JvmField val attribute2: String,
    @JvmField val attribute3: String,
    @JvmField val attribute4: String,
    @JvmField val attribute5: String
) : ListItem() {

    /**
     * Takes the fields a caller usually knows; createData and updateDate come from two separate
     * clock reads.
     */
    constructor(
        id: Long,
        artist: String,
        title: String,
        coverArt: String,
        year: Int,
        trackCnt: Int,
        artistId: Long,
        dateAdded: Int
    ) : this(
        id, artist, title, coverArt,
        year, trackCnt, artistId, dateAdded, 1,
        System.currentTimeMillis(), System.currentTimeMillis(),
        "", "", "", "", ""
    )

    object Factory {
        @JvmStatic
        fun create(): AlbumModel {
            // The empty title and artist here are not "<unknown>", so AlbumComparator sorts this
            // blank album through the natural comparison rather than placing it last.
            return AlbumModel(
                0,
                "",
                "",
                "",
                0, 0, 0, 0, 1,
                System.currentTimeMillis(), System.currentTimeMillis(),
                "", "", "", "", ""
            )
        }
    }
}
