package app.discover

import androidx.fragment.app.Fragment
import app.home.SearchFragment

/**
 * A discover page that hosts the search page as a child fragment ([findFragment]).
 * app.actions.ActionDispatcher kind 1 clears the search query, marks it cleared and refreshes.
 */
class DiscoverFragment : Fragment() {
    /** The hosted search page, or null while none is attached. */
    val findFragment: SearchFragment?
        get() = childFragmentManager.fragments.firstOrNull { it is SearchFragment } as SearchFragment?

    /** Set once the query has been cleared through the clear button. */
    var queryCleared = false

    /** With [resetSearch] the hosted search page goes back to its start state; [force] also when it is hidden. */
    fun refresh(resetSearch: Boolean, force: Boolean) {
        val page = findFragment ?: return
        if (resetSearch && (force || page.isVisible)) {
            page.resetSearch()
        }
    }
}
