package app.home

import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * Click on a discover-tab custom tab view (kind 0): the custom view takes the touch, so the click
 * selects its tab, which moves the pager to that page. [title] is the tab's label.
 */
class ClickListenerFactory(
    private val tab: TabLayout.Tab,
    private val fragment: FindFragment,
    private val title: String,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.isAdded && !tab.isSelected) {
            tab.select()
        }
    }
}
