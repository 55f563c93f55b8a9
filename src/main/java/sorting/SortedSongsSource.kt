package sorting

import androidx.lifecycle.LiveData
import app.compress.SpaceQueryFunction
import app.media3.TrackModel

/**
 * For a sort type, the live track list sorted that way ([SpaceQueryFunction]'s sort case); used
 * as a switchMap over the saved sort type.
 */
class SortedSongsSource(private val kind: Int) : (Int) -> LiveData<List<TrackModel>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sort: Int): LiveData<List<TrackModel>> =
        SpaceQueryFunction(kind).invoke(sort) as LiveData<List<TrackModel>>
}
