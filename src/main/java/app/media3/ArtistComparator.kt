/*
 * Orders ArtistModel items by title, album count or track count, chosen from bit flags, and
 * negates the result when 0x400 is set.
 */
package app.media3

import app.library.NaturalStringComparator

class ArtistComparator(private val flags: Int) : Comparator<ArtistModel> {
    override fun compare(o1: ArtistModel, o2: ArtistModel): Int {
        // 0x1: title, 0x4: album count, otherwise track count
        val r = if ((flags and 0x1) != 0)
            // "<unknown>" titles go after known ones before the reversal, so with 0x400 set they
            // come first.
            if (o1.title == "<unknown>" && o2.title != "<unknown>") 1
            else if (o1.title != "<unknown>" && o2.title == "<unknown>") -1
            else NaturalStringComparator.compareNatural(
                o1.title.lowercase(),
                o2.title.lowercase())
        else if ((flags and 0x4) != 0)
            o1.albumCnt.compareTo(o2.albumCnt)
        else
            o1.trackCnt.compareTo(o2.trackCnt)

        // 0x400: descending order
        return if ((flags and 0x400) != 0) r * -1 else r
    }
}
