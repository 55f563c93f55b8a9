/*
 * Orders GenreModel items by lowercase title with compareNatural, or by track count, and negates
 * the result when flag 0x400 is set.
 */
package app.media3

import app.library.NaturalStringComparator

class GenreComparator(private val flags: Int) : Comparator<GenreModel> {

    override fun compare(f1: GenreModel, f2: GenreModel): Int {
        // 0x1: title, otherwise track count
        val r = if ((flags and 0x1) != 0)
            // Unlike the album and artist comparators, this one gives "<unknown>" titles no
            // special placement.
            NaturalStringComparator.compareNatural(
                f1.title.lowercase(),
                f2.title.lowercase()
            )
        else
            f1.trackCnt.compareTo(f2.trackCnt)

        // 0x400: descending order
        return if ((flags and 0x400) != 0) r * -1 else r
    }
}
