package app.tracks

import app.media3.TrackModel
import java.io.File

/** The "show_filename" setting: what a track row shows as its title. */
const val TITLE_MODE_TAG = 0
const val TITLE_MODE_FILE_NAME = 1
const val TITLE_MODE_AUTO = 2

/**
 * Sets each track's title as the "show_filename" mode asks and returns the tracks as a new list:
 * TITLE_MODE_TAG keeps the tag title, TITLE_MODE_FILE_NAME shows the file name without its
 * extension, and TITLE_MODE_AUTO (the default) keeps the tag title unless it is blank or
 * "<unknown>", where the file name is shown instead. The tracks themselves are updated.
 */
fun applyTitleMode(mode: Int, tracks: List<TrackModel>): ArrayList<TrackModel> {
    val result = ArrayList<TrackModel>(tracks.size)
    tracks.forEach { track ->
        val fileName = File(track.path).nameWithoutExtension
        when (mode) {
            TITLE_MODE_FILE_NAME -> if (fileName.isNotEmpty()) track.title = fileName
            TITLE_MODE_AUTO -> if ((track.title.isBlank() || track.title == TrackModel.UNKNOWN) && fileName.isNotEmpty()) {
                track.title = fileName
            }
        }
        result.add(track)
    }
    return result
}
