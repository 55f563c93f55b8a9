package app.space

/**
 * One row of the storage screen: a kind of music file that can be cleaned up, with the space it
 * takes. [eventName] is the analytics event logged when the row is tapped; [id] (1 hi-res,
 * 2 never heard, 3 big files, 4 normal files) tells the manage screen which files to list.
 */
class SpaceSection(
    @JvmField val eventName: String,
    @JvmField val id: Int,
    @JvmField val titleRes: Int,
    @JvmField val size: Long,
    @JvmField val summaryRes: Int,
    @JvmField val actionRes: Int,
)
