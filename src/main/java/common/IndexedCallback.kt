package common

import androidx.lifecycle.viewModelScope
import app.common.PlaylistCallback
import app.discover.DiscoverClassicFragment
import app.find.vm.fetchHotSongs
import kotlinx.coroutines.launch

/**
 * Callbacks handed to list headers, [kind] choosing the branch. Kind 3: the classic tab's header
 * action, shown while the tab has no songs, asks for the hot songs again.
 */
class IndexedCallback(private val target: Any?, private val kind: Int) : PlaylistCallback {
    override fun invoke() {
        val fragment = target as DiscoverClassicFragment
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { fetchHotSongs(viewModel) }
    }
}
