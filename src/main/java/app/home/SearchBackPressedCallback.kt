package app.home

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/**
 * Back key on the search tab: with text in the search field, the field is cleared and the page
 * returns to its preview; otherwise the key goes on to the next handler (the activity).
 */
class SearchBackPressedCallback(
    private val fragment: SearchFragment,
    private val dispatcher: OnBackPressedDispatcher,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val field = fragment.viewBind.searchEditText
        if (!field.text.isNullOrEmpty()) {
            field.setText("")
            fragment.hideKeyboard()
            fragment.resetSearch()
            return
        }
        isEnabled = false
        dispatcher.onBackPressed()
        isEnabled = true
    }
}
