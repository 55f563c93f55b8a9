package app.media3

import app.library.NaturalStringComparator

import java.util.Comparator
import java.util.Locale

/** Comparator for sorting tracks according to the sort flags.
 * The first matching flag bit selects the single key that is compared. */
class TrackSortComparator(private val sortFlags: Int) : Comparator<TrackModel> {

    /**
     * Flag bits are tested in a fixed order: title 0x01, artist 0x20, track number 0x40, date
     * added 0x100, playlist position 0x80. Only the first set bit is used, and later bits never
     * break ties. For example, 0x41 sorts by title alone. With no key bit set, tracks sort by
     * duration.
     */
    override fun compare(a: TrackModel, b: TrackModel): Int {
        var result = when {
            // Title
            sortFlags and 0x01 != 0 ->
                    when {// Sort <unknown> to the bottom
                        // Two unknown titles fall through to compareNatural with equal strings.
                        a.title == TrackModel.UNKNOWN && b.title != TrackModel.UNKNOWN -> 1
                        a.title != TrackModel.UNKNOWN && b.title == TrackModel.UNKNOWN -> -1
                        // Natural alphabetical sorting (case-insensitive)
                        else -> NaturalStringComparator.compareNatural(a.title.lowercase(Locale.ROOT), b.title.lowercase(Locale.ROOT))
                    }

            // Artist
            sortFlags and 0x20 != 0 ->
                    when {
                        a.artist == TrackModel.UNKNOWN && b.artist != TrackModel.UNKNOWN -> 1
                        a.artist != TrackModel.UNKNOWN && b.artist == TrackModel.UNKNOWN -> -1
                        else -> NaturalStringComparator.compareNatural(a.artist.lowercase(Locale.ROOT), b.artist.lowercase(Locale.ROOT))
                    }

            // Track number
            sortFlags and 0x40 != 0 -> {
                // Primary: disc number (null treated as higher than any specific disc number to appear at end)
                val discOrder = (a.discNumber ?: Integer.MAX_VALUE)
                    .compareTo(b.discNumber ?: Integer.MAX_VALUE)
                // Secondary: track number as the tiebreaker
                if (discOrder != 0) discOrder else a.trackId.compareTo(b.trackId)
            }

            // Date added
            sortFlags and 0x100 != 0 -> a.dateAdded.compareTo(b.dateAdded)

            // Playlist position
            sortFlags and 0x80 != 0 -> a.orderInPlaylist.compareTo(b.orderInPlaylist)

            // Default: duration
            else -> a.duration.compareTo(b.duration)
        }

        // Reverse order if the desc flag is set
        if (sortFlags and 0x400 != 0) result = -result

        // Because 0x400 negates the final result, unknown titles and artists and tracks with no
        // disc number move to the top in descending order.
        return result
    }
}
