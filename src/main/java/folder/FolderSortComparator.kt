package folder

import app.library.NaturalStringComparator
import java.util.Comparator
import java.util.Locale

/**
 * Any bits other than 0x1 and 0x400 in flags have no effect on the order.
 */
class FolderSortComparator(val flags: Int) : Comparator<Folder> {

    override fun compare(first: Folder, second: Folder): Int {

        // bit 0x1 sorts by title, otherwise by track count; bit 0x400 reverses the order
        var res = if ((flags and 1) != 0) {
            // Titles are lowercased with Locale.ROOT, so the order ignores letter case and the
            // device language.
            NaturalStringComparator.compareNatural(first.title.lowercase(Locale.ROOT), second.title.lowercase(Locale.ROOT))
        } else {
            first.trackCount.compareTo(second.trackCount)
        }
        if ((flags and 0x400) != 0) {
            res *= -1
        }
        return res
    }
}
