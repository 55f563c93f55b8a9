package app.home

import androidx.lifecycle.MutableLiveData
import app.media3.TrackModel
import java.text.Collator

/**
 * A two-argument callback chosen by [kind].
 * Kind 0: the answer to the home notice bar's notification request ((granted, more refusals)):
 * [target] is the bar's state, set to -1 so the bar works its state out again.
 * Kind 1: compares two tracks by title with [target], a Collator (the song list sorted by name).
 */
class GrantCallback(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            (target as MutableLiveData<Int>).postValue(-1)
            Unit
        }
        1 -> (target as Collator).compare((first as TrackModel).title, (second as TrackModel).title)
        else -> throw IllegalArgumentException("Unknown callback kind $kind")
    }
}
