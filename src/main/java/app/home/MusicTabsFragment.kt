/*
 * Shows five child list screens as pages of a ViewPager2 tied to a custom tab strip.
 * createViewBinding builds the screen binding by finding each required view and throws if any is
 * missing. initView fills an ordered map of tab titles to child fragments, adds the tabs and
 * builds the pager adapter. initData then attaches that adapter and the listeners, so it relies on
 * initView having run first. observeViewModel and onResume hook up the view model's messages, the
 * host's unread count and a song-count reload.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.EqualizerPagerAdapter
import app.base.BaseFragment
import app.base.ActionDispatcher as FragmentClickListener
import app.callbacks.MultiActionCallback
import app.common.ActionDispatcher
import app.discover.ClickHandler
import app.folder.AlbumListFragment
import app.folder.ArtistListFragment
import app.folder.FolderFragment
import app.folder.PlaylistFragment
import app.folder.SongFragment
import app.main.HomeViewModel
import app.ui.callback.ScreenEventHandler as RemoteViewBind
import app.search.viewmodel.TrackInfoViewModel
import app.ui.DisallowInterceptTouchListener
import app.ui.KeyboardFragments
import app.ui.ViewClicks
import app.playlist4.ViewUtils
import com.frame.arch.view.shapeview.ShapeTextView
import com.google.android.material.appbar.AppBarLayout
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.views.tablayout.MyTabLayout2
import kotlinx.coroutines.launch
import ui.binding.MainScreenBinding
import ui.binding.ShapeIconItemBinding
import androidx.viewbinding.ViewBindings

class MusicTabsFragment : BaseFragment<TrackInfoViewModel, MainScreenBinding>(false) {
    /**
     * Insertion order is kept, so tabs and pages both follow musics, playlists, folders, albums,
     * artists; two equal titles would leave one entry in place of two.
     */
    val fragments = LinkedHashMap<String, Fragment>()
    /**
     * Null until initView runs; initData hands it to the pager.
     */
    var pagerAdapter: EqualizerPagerAdapter? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainScreenBinding {
        // The root is inflated without attaching to the container and must be a ConstraintLayout,
        // because the return statement casts it.
        val view = inflater.inflate(2131558835, container, false)
        // Each lookup that comes back null throws the exception built by missingView, which names
        // the absent resource.
        val appBar = ViewBindings.findChildViewById<View>(view, 2131362314) as AppBarLayout?
            ?: throw missingView(view, 2131362314)
        val tabButtonLeft = ViewBindings.findChildViewById<View>(view, 2131362431) as ShapeTextView?
            ?: throw missingView(view, 2131362431)
        val tabButtonRight = ViewBindings.findChildViewById<View>(view, 2131362439) as ShapeTextView?
            ?: throw missingView(view, 2131362439)
        val menuIcon = ViewBindings.findChildViewById<View>(view, 2131362926) as AppCompatImageView?
            ?: throw missingView(view, 2131362926)
        val iconItemView = ViewBindings.findChildViewById<View>(view, 2131362983)
            ?: throw missingView(view, 2131362983)
        // Views of the included item are reported against the item's own root
        val iconItemButton = ViewBindings.findChildViewById<View>(iconItemView, 2131362432) as ShapeTextView?
            ?: throw missingView(iconItemView, 2131362432)
        // The included item's own root becomes the item binding's root, so the cast throws if that
        // root is not a ConstraintLayout.
        val iconItemRoot = iconItemView as ConstraintLayout
        val iconItemImage = ViewBindings.findChildViewById<View>(iconItemView, 2131362956) as AppCompatImageView?
            ?: throw missingView(iconItemView, 2131362956)
        val iconItemText = ViewBindings.findChildViewById<View>(iconItemView, 2131363728) as AppCompatTextView?
            ?: throw missingView(iconItemView, 2131363728)
        val iconItem = ShapeIconItemBinding(iconItemRoot, iconItemButton, iconItemImage, iconItemText)
        val linearLayout = ViewBindings.findChildViewById<View>(view, 2131363882) as LinearLayout?
            ?: throw missingView(view, 2131363882)
        val linearLayoutCompat = ViewBindings.findChildViewById<View>(view, 2131363032) as LinearLayoutCompat?
            ?: throw missingView(view, 2131363032)
        val tabLayout = ViewBindings.findChildViewById<View>(view, 2131363507) as MyTabLayout2?
            ?: throw missingView(view, 2131363507)
        // This view is looked up only to require that it exists; it is not passed into the
        // binding.
        ViewBindings.findChildViewById<View>(view, 2131363784) as AppCompatTextView?
            ?: throw missingView(view, 2131363784)
        val titleText = ViewBindings.findChildViewById<View>(view, 2131363785) as AppCompatTextView?
            ?: throw missingView(view, 2131363785)
        val pager = ViewBindings.findChildViewById<View>(view, 2131363829) as ViewPager2?
            ?: throw missingView(view, 2131363829)
        return MainScreenBinding(
            view as ConstraintLayout, appBar, tabButtonLeft, tabButtonRight, menuIcon,
            iconItem, linearLayout, linearLayoutCompat, tabLayout, titleText, pager
        )
    }

    /**
     * Returns the exception instead of throwing it so callers can write throw after the elvis
     * operator; getResourceName itself throws if the id is unknown.
     */
    private fun missingView(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initView() {
        // Rebuilds the map from scratch each time the view is set up.
        fragments.clear()
        fragments[getString(R.string.tab_musics)] =
            KeyboardFragments.findChildFragment(this, SongFragment::class.java)
        fragments[getString(R.string.tab_playlists)] =
            KeyboardFragments.findChildFragment(this, PlaylistFragment::class.java)
        fragments[getString(R.string.tab_folders)] =
            KeyboardFragments.findChildFragment(this, FolderFragment::class.java)
        fragments[getString(R.string.tab_albums)] =
            KeyboardFragments.findChildFragment(this, AlbumListFragment::class.java)
        fragments[getString(R.string.tab_artists)] =
            KeyboardFragments.findChildFragment(this, ArtistListFragment::class.java)
        // The list follows the map's insertion order, so page i holds the fragment for tab i.
        val fragmentList = fragments.values.filterNotNull()
        // Tabs are added in the same order as the pages, keeping tab index and page index aligned.
        fragments.keys.forEach { title ->
            getViewBind().tabLayout.addTab(title);
        }
        pagerAdapter =
            EqualizerPagerAdapter(childFragmentManager, lifecycle, fragmentList)
    }

    override fun initData() {
        getViewBind().apply {
            // ViewPager2 holds its pages in an internal RecyclerView at child 0; the type check
            // skips the listener if that child is anything else.
            val barListener = pager.getChildAt(0)
            if (barListener is RecyclerView) {
                barListener.setOnTouchListener(DisallowInterceptTouchListener(barListener));
            }
            pager.adapter = pagerAdapter
            // With the five entries from initView the limit is 5, so every page stays alive once
            // created; an empty map would give 0, which ViewPager2 rejects.
            pager.offscreenPageLimit = fragments.size
            tabLayout.setOnTabListener(ActionDispatcher(this@MusicTabsFragment, 11))

            // Passes a copy of the ordered titles so the mediator can pair tab i with page i.
            tabLayout.setMediator(pager, ArrayList(fragments.keys))
            // Inside apply, this is the binding, so the offset listener receives the binding.
            val barTop = SessionInfo(this)
            appBar.addOnOffsetChangedListener(barTop)
            ViewUtils.setTextWithColors(titleText, R.color.action_background_color_red)
            ViewClicks.setClickHandler(menuIcon, ClickHandler(this@MusicTabsFragment, 10))
            // One listener is shared by both tab buttons, each debounced to at most one click per
            // 500 ms.
            val clickListener = FragmentClickListener(this@MusicTabsFragment, 14)
            ViewClicks.setDebouncedClick(tabButtonLeft, 500L, clickListener)
            ViewClicks.setDebouncedClick(tabButtonRight, 500L, clickListener)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the fragment as lifecycle owner, so the observer stays until the fragment
        // is destroyed.
        viewModel.messageLiveData.observe(this, Observer(RemoteViewBind(this, 11)))
        val playerActivity = activity
        // The unread count is observed only when the host is a MainActivity and its count LiveData
        // is not null.
        val accessLock = playerActivity as? MainActivity
        if (accessLock != null) {
            val layoutBinder = accessLock.viewModel
            val resultData = (layoutBinder as HomeViewModel).unreadCount
            if (resultData != null) {
                resultData.observe(this, Observer(MultiActionCallback(4, resultData, this)))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Returns early when the fragment is detached, so loadSongCount never receives a null
        // activity.
        val activity = activity?:return
        val viewModel = this.viewModel
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared
        // rather than on pause, and every resume starts a new load.
        viewModel.viewModelScope.launch {
            viewModel.loadSongCount(activity)
        }
    }

}
