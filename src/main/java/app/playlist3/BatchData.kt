package app.playlist3

import app.media3.TrackModel

data class BatchData(
    var select: Boolean,
    val defaultSelect: Boolean,
    val id: Long,
    val tracks: List<TrackModel>,
    val title: String,
    val subTitle: String,
    val coverUrl: String?
) {
    /**
     * Both select and defaultSelect start as false.
     */
    constructor(
        id: Long,
        tracks: List<TrackModel>,
        title: String,
        subTitle: String,
        coverUrl: String?
    ) : this(false, false, id, tracks, title, subTitle, coverUrl)

    /**
     * The grouping form: a group of tracks under a label (showTitle); isChecked/isSelected are the
     * two selection flags, type the numeric id.
     */
    constructor(
        isChecked: Boolean,
        isSelected: Boolean,
        type: Int,
        data: List<TrackModel>,
        showTitle: String,
        sortPath: String,
        address: String?
    ) : this(isChecked, isSelected, type.toLong(), data, showTitle, sortPath, address)
}
