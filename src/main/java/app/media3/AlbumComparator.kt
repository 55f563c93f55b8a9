/*
 * Orders AlbumModel items by one key chosen from bit flags, then negates the result for descending
 * order.
 */
package app.media3

import app.library.NaturalStringComparator

class AlbumComparator(private val flags: Int) : Comparator<AlbumModel> {

    override fun compare(o1: AlbumModel, o2: AlbumModel): Int {
        // Only the first matching flag among 0x1, 0x20 and 0x100 picks the key, so flags 0x21 sort
        // by title alone.
        val r: Int
        // 0x1: title, 0x20: artist, 0x100: date added, otherwise year
        if ((flags and 0x1) != 0)
            // A title of "<unknown>" sorts after every other title before the reversal. Two
            // "<unknown>" titles fall through to the lowercase compareNatural call.
            r = if (o1.title == "<unknown>" && o2.title != "<unknown>") 1
            else if (o1.title != "<unknown>" && o2.title == "<unknown>") -1
            else NaturalStringComparator.compareNatural(
                o1.title.lowercase(),
                o2.title.lowercase()
            )
        else if ((flags and 0x20) != 0)
            r = if (o1.artist == "<unknown>" && o2.artist != "<unknown>") 1
            else if (o1.artist != "<unknown>" && o2.artist == "<unknown>") -1
            else NaturalStringComparator.compareNatural(
                o1.artist.lowercase(),
                o2.artist.lowercase()
            )
        else if ((flags and 0x100) != 0)
            r = o1.dateAdded.compareTo(o2.dateAdded)
        else
            r = o1.year.compareTo(o2.year)

        // 0x400: descending order
        return if ((flags and 0x400) != 0) r * -1 else r
    }
}
