package app.media3

import folder.ListItem

data class AlbumModel(
    val id: Long,
    val artist: String,
    var title: String,
    var coverArt: String,
    val year: Int,
    var trackCnt: Int,
    val artistId: Long,
    var dateAdded: Int,
    val status: Int,
    val createData: Long,
    var updateDate: Long,
    val attribute1: String,
    val attribute2: String,
    val attribute3: String,
    val attribute4: String,
    val attribute5: String
) : ListItem() {

    /**
     * Fills status with 1, both timestamps with the current time and the five attributes with
     * empty strings.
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
            // Blank album with zero ids, counts and year. Status and timestamps default as in the
            // secondary constructor.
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
