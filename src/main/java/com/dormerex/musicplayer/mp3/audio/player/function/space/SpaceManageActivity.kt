/*
 * Storage screen with tabs, where each tab title maps to a list fragment in a ViewPager2. initView
 * reads the requested section, collects up to three fragments in an insertion-ordered map and adds
 * one tab per entry. The first tab appears only when DeviceUtils.canManageStorage() is true.
 * initData then attaches the pager adapter built in initView, links the tabs to the pages and
 * picks the starting page. It must run after initView, or the adapter and map are still empty. The
 * picked page shifts down when the first tab is absent.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.space

import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView
import com.dormerex.musicplayer.mp3.audio.player.views.tablayout.MyTabLayout2
import ads.delegate.BannerOrNativeDelegate
import app.controller.base.BindingControllerActivity as BaseControllerActivity
import databinding.SpaceManageBinding
import ext.findFragment
import ext.findOrCreateFragment
import app.selection.SimpleListFragment
import app.adapter.EqualizerPagerAdapter
import app.util2.DeviceUtils

class SpaceManageActivity : BaseControllerActivity<SpaceManageBinding>() {

    /**
     * Defaults to 1, the first tab, when the intent carries no "sectionId".
     */
    private var sectionId = 1

    private var pagerAdapter: EqualizerPagerAdapter? = null
    /**
     * Insertion order sets the tab order. The keys are localized titles, so two equal titles would
     * keep only the later fragment.
     */
    private val fragments = LinkedHashMap<String, Fragment>()

    companion object {
        const val DEFAULT_SECTION = 0
    }

    override fun getTitleText(): String = getString(R.string.storage)

    override fun createViewBinding(): SpaceManageBinding {
        val view = layoutInflater.inflate(2131558450, null, false)
        var id = 2131362637
        run {
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = 2131363302
            val nativeBanner = ViewBindings.findChildViewById<NativeOrBannerView>(view, id) ?: return@run
            id = 2131363511
            val tbLayout = ViewBindings.findChildViewById<MyTabLayout2>(view, id) ?: return@run
            id = 2131363831
            val vpPage = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@run
            return SpaceManageBinding(view as LinearLayoutCompat, adContainer, nativeBanner, tbLayout, vpPage)
        }
        // Reached only when a required view is missing; id holds the one not found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        sectionId = intent.getIntExtra("sectionId", sectionId)
        // The map is cleared so that a repeated initView does not add the same entries twice.
        fragments.clear()
        if (DeviceUtils.canManageStorage()) {
            val manageStorageFragment =
                findFragment(SimpleListFragment::class.java)
            fragments[getString(R.string.manage_storage)] =
                manageStorageFragment
        }
        // The two list fragments differ only by the Long argument, 0 here and 1 below.
        val largeFilesFragment =
            findOrCreateFragment(
                bundleOf(
                    "wLe33t5Vphe2itf3" to 0L
                )
            )
        fragments[getString(R.string.large_files)] = largeFilesFragment

        val appFilesFragment =
            findOrCreateFragment(
                bundleOf(
                    "wLe33t5Vphe2itf3" to 1L
                )
            )
        fragments[getString(R.string.multimedia_files)] = appFilesFragment
        // Titles and fragments are added in the same loop, so tab i always matches page i.
        val tabFragments = ArrayList<Fragment>()
        fragments.keys.forEach { name ->
            fragments[name]?.let { tabFragments.add(it) }
            viewBinding.tbLayout.addTab(name)
        }
        pagerAdapter = EqualizerPagerAdapter(
            supportFragmentManager, lifecycle, tabFragments
        )
    }

    override fun initData() {
        viewBinding.apply {
            vpPage.adapter = pagerAdapter
            // Setting the limit to the page count keeps every page alive while the user switches
            // tabs.
            vpPage.offscreenPageLimit = fragments.size
            tbLayout.setOnTabListener { }
            tbLayout.setMediator(
                vpPage, fragments.map { it.key }
            )
            // Section 1 opens the first tab, 2 the multimedia tab, 3 the large-files tab
            val missingTabs = 3 - fragments.size
            vpPage.currentItem =
                when (sectionId) {
                    1 -> 0
                    2 -> 2 - missingTabs
                    3 -> 1 - missingTabs
                    else -> 0
                }
            BannerOrNativeDelegate(nativeBanner, this@SpaceManageActivity, "subpage_banner", onVisibilityChanged = { })
        }
    }

}
