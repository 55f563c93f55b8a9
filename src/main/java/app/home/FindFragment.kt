/*
 * Builds a screen of three child fragments paged in a ViewPager2 under a custom tab strip, where
 * each tab has a title, colour, underline and badge. initView fills an ordered map from title to
 * fragment and builds the pager adapter. initData attaches that adapter, links tabs to pager and
 * subscribes to two counts on the activity-scoped HomeViewModel. The map's insertion order is the
 * only source of tab order, so updateTabViews and setTabBadge find a tab by the same index. Each
 * resume blanks the stored news cover URL and asks the view model to reload the cover.
 */
package app.home

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.appbar.AppBarLayout
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.views.tablayout.MyTabLayout2
import app.actions.ActionDispatcher
import app.actions.SwitchLambda
import app.base.BaseFragment
import prefs.PreferenceStore
import app.callback.ClickActionHandler
import app.discover.CommentFragment
import app.discover.DiscoverClassicFragment
import app.discover.NewsFragment
import app.main.HomeViewModel
import app.playlist4.ViewUtils
import app.ui.KeyboardFragments
import app.ui.ViewClicks
import app.adapter.EqualizerPagerAdapter
import databinding.FindBinding

class FindFragment : BaseFragment<ListViewModel, FindBinding>(true) {

    var pagerAdapter: EqualizerPagerAdapter? = null

    /**
     * Insertion order sets the tab order and the page order, which must match for the tab at index
     * i to show page i.
     */
    val fragments = LinkedHashMap<String, Fragment>()

    val homeViewModel: HomeViewModel by activityViewModels()

    override fun initView() {
        // Clearing first keeps the map to exactly these entries if initView runs again.
        fragments.clear()
        // Keys are localized titles; if two of them were equal, the later put would replace the
        // earlier entry and only two tabs would be built.
        fragments[getString(R.string.latestcover)] = KeyboardFragments.findChildFragment(this, NewsFragment::class.java)
        fragments[getString(R.string.frag_title_discover)] = KeyboardFragments.findChildFragment(this, DiscoverClassicFragment::class.java)
        fragments[getString(R.string.frag_title_comment)] = KeyboardFragments.findChildFragment(this, CommentFragment::class.java)

        val list = ArrayList<Fragment>()
        for (s in fragments.keys) {
            fragments[s]?.let { list.add(it) }
            viewBind.tabLayout.addTab(s)
        }

        // Built here but attached in initData, so initView has to run before initData.
        pagerAdapter = EqualizerPagerAdapter(childFragmentManager, lifecycle, list)
    }

    override fun initData() {

        viewBind.apply {
            viewPager.adapter = pagerAdapter
            // With three pages, a limit of 3 keeps every other page alive on both sides, so
            // switching tabs does not recreate a page.
            viewPager.offscreenPageLimit = fragments.size
            tabLayout.setOnTabListener(ActionDispatcher(this@FindFragment, 10))

            // The mediator receives the titles in map order, matching the list handed to the
            // adapter.
            tabLayout.setMediator(viewPager, fragments.keys.toMutableList())
            // Runs after the tabs exist, because it styles whatever getTabAt returns.
            updateTabViews()

            val coverHandler = SwitchLambda(this@FindFragment, 18)
            homeViewModel.newsCount.observe(this@FindFragment) { coverHandler.invoke(it) }
            val unreadHandler = ClickActionHandler(this@FindFragment, 17)
            homeViewModel.unreadCount.observe(this@FindFragment) { unreadHandler.invoke(it) }
            // Inside apply, this is the FindBinding, so the listener receives the binding and not
            // the fragment.
            appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        }
    }

    /**
     * Checks the required views in the order appBar, tabLayout, title, title1, viewPager, and
     * throws at the first one that is missing, naming its resource ID. The root is cast to
     * CoordinatorLayout, so any other root type fails with ClassCastException.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FindBinding {
        val rootView = inflater.inflate(R.layout.fragment_find, container, false)
        var missingId: Int

        val appBar = rootView.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar == null) {
            missingId = R.id.appBar
        } else {
            val tabLayout = rootView.findViewById<MyTabLayout2>(R.id.tabLayout)
            if (tabLayout == null) {
                missingId = R.id.tabLayout
            } else {
                val title = rootView.findViewById<AppCompatTextView>(R.id.title)
                if (title == null) {
                    missingId = R.id.title
                } else {
                    val title1 = rootView.findViewById<AppCompatTextView>(R.id.title1)
                    if (title1 == null) {
                        missingId = R.id.title1
                    } else {
                        val viewPager = rootView.findViewById<ViewPager2>(R.id.viewPager)
                        return if (viewPager != null) {
                            FindBinding(
                                rootView as CoordinatorLayout,
                                appBar,
                                tabLayout,
                                title,
                                title1,
                                viewPager
                            )
                        } else {
                            missingId = R.id.viewPager
                            throw NullPointerException("Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(missingId)
                            )
                            )
                        }
                    }
                }
            }
        }

        // Reached only when one of the first four views is missing, and each of those branches
        // sets missingId before falling through to here.
        throw NullPointerException("Missing required view with ID: ".plus(
            rootView.resources.getResourceName(missingId)
        )
        )
    }

    override fun onResume() {
        super.onResume()
        PreferenceStore.putString("news_cover_url", "")
        homeViewModel.loadNewsCover()
    }

    /**
     * Has an effect only on a tab that already has a custom view from updateTabViews; a position
     * outside 0 until tabCount changes nothing.
     */
    fun setTabBadge(position: Int, value: String) {
        viewBind.tabLayout.apply {
            repeat(tabCount) {
                if (it == position) {
                    val tab = getTabAt(it)
                    tab?.customView?.let { view ->
                        val atvBadge = view.findViewById<TextView>(R.id.badge)
                        // "0" hides the badge, and any other value, including an empty string,
                        // shows it.
                        ViewUtils.setVisibleIf(atvBadge, value != "0")
                        // only purely numeric values are capped
                        val isNumber = value.none { c -> !c.isDigit() }
                        // A value of only digits longer than two characters is shown as "99+":
                        // "150" becomes "99+", "42" stays "42", and "1k" stays "1k" because it is
                        // not all digits.
                        atvBadge.text = if (isNumber && value.length > 2) {
                            "99+"
                        } else {
                            value
                        }
                    }
                    // Non-local return out of the inline repeat, so the loop stops once the
                    // matching tab is handled.
                    return
                }
            }
        }
    }

    /**
     * Can be called again after the selection changes: it builds a tab's custom view only once and
     * redraws the title colour and underline on every call.
     */
    fun updateTabViews() {
        viewBind.tabLayout.apply {
            repeat(tabCount) {
                // Requires tabCount not to exceed the map size, because elementAt throws for an
                // index past the last entry.
                val entry = fragments.entries.elementAt(it)
                val text = entry.key
                val tab = getTabAt(it)
                tab?.let { t ->

                    val customView = t.customView ?: run {
                        val view =
                            layoutInflater.inflate(R.layout.layout_tab_item, this, false)

                        // Zero means every required child was found; otherwise it holds the first
                        // missing ID, checked in the order underLine, tabTitle, badge.
                        var missingId = 0
                        if (view.findViewById<View?>(R.id.underLine) == null) {
                            missingId = R.id.underLine
                        } else if (view.findViewById<AppCompatTextView?>(R.id.tabTitle) == null) {
                            missingId = R.id.tabTitle
                        } else if (view.findViewById<View?>(R.id.badge) == null) {
                            missingId = R.id.badge
                        }
                        if (missingId != 0) {
                            val missingIdName = view.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: $missingIdName")
                        }
                        val root = view as ConstraintLayout
                        ViewClicks.setOnClick(root,
                            ClickListenerFactory(
                                t,
                                this@FindFragment,
                                text,
                                0
                            )
                        )
                        root
                    }

                    t.customView = customView
                    // Invalidating redraws the tab so the newly set custom view appears at once.
                    t.view?.invalidate()

                    customView.findViewById<TextView>(R.id.tabTitle).let { at ->
                        at.text = text
                        at.context?.let { c ->
                            at.setTextColor(
                                c.getColor(
                                    if (t.isSelected) R.color.color_main_color else R.color.color_other_color
                                )
                            )
                        }
                    }

                    customView.findViewById<View>(R.id.underLine).let { at ->
                        ViewUtils.setVisibleIf(at, t.isSelected)
                    }
                    t.view.let { v: View ->
                        v.isLongClickable = false
                        // Runs only on API levels above 26, so the tooltip is cleared there while
                        // long-click is disabled on every level.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                            TooltipCompat.setTooltipText(v, null)
                        }
                    }
                }

            }
        }
    }
}
