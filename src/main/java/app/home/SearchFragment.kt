/*
 * Runs the search screen: one RecyclerView shows, in a fixed order, an ad slot, a title, a song
 * list, a second header and a second song list, all joined in a ConcatAdapter. Before any text is
 * typed, the first song list shows a start list of recent tracks followed by online hot tracks. It
 * rebuilds that start list each time the view model's trackList emits. Typed text is pushed to the
 * view model on every edit, but a fuzzy query is launched only while searchStarted is false.
 * Nothing in this class sets searchStarted back to false except through isSearching. Results come
 * back through the view model's searchResults and groupedTracks and are handed to the handlers set
 * up in observeViewModel.
 */
package app.home

import android.annotation.SuppressLint
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.ThunkFunction0
import app.controller.base.BaseControllerFragment
import app.discover.SecondaryProviderLambda
import app.discover.ClickHandler
import app.base.ActionDispatcher
import app.home.list.HeaderTextAdapter
import app.home.list.NativeAdAdapter
import app.library.EmptyTextWatcher
import app.list.adapter.SongAdapter
import app.media3.TrackModel
import app.playlist3.PlaylistItemMapper
import app.playlist4.getHistoryDao
import app.search.viewmodel.LibraryViewModel
import app.home.getRecentTracks
import app.search.viewmodel.fuzzyQueryMusic
import app.search.viewmodel.queryHotMusic
import app.ui.KeyboardFragments
import com.google.android.material.appbar.AppBarLayout
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.base.layout.FixLayoutManager
import com.dormerex.musicplayer.mp3.audio.player.views.text.MyEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.MainSearchBinding
import util.keyboard.KeyboardHeights
import util.keyboard.SoftInputLayoutListener
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * The lint check is silenced for the whole class because resetSearch refreshes every adapter with
 * notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class SearchFragment : BaseControllerFragment<LibraryViewModel, MainSearchBinding>(true) {
    /**
     * While true, further non-empty text only updates searchQuery and the keywords, and an emptied
     * box does not restore the start list.
     */
    private var searchStarted = false  // 标志是否开始进行首次查找
    private var lastPosition = 0

    private var keyboardTriggerCount = 0

    /**
     * Trimmed text from the last edit; it stays empty until the first edit.
     */
    var query = ""
    /**
     * Recent tracks first, then mapped online tracks. resetSearch copies these into searchResults
     * rather than sharing the list, so clearing searchResults leaves this list intact.
     */
    private val allSongs = mutableListOf<Any>()
    /**
     * Lazy, with requireActivity, so first access must happen while the fragment is attached or it
     * throws IllegalStateException.
     */
    val songsAdapter: NativeAdAdapter by lazy {
        NativeAdAdapter(
            requireActivity()
        )
    }

    // 标题
    val titleAdapter: HeaderTextAdapter by lazy { HeaderTextAdapter(requireActivity()) }
    /**
     * resetSearch refills this list and then notifies the search adapter. Unlike filteredResults,
     * it accepts null elements.
     */
    @JvmField
    val searchResults = mutableListOf<Any?>()
    /**
     * The JvmName keeps this property's JVM getter apart from getSearchAdapter(). The cast throws
     * ClassCastException if the lambda returns anything other than a SongAdapter.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("searchAdapterLazy")
    private val searchAdapter: SongAdapter by lazy { ThunkFunction0(this, 8).invoke() as SongAdapter }
    /**
     * resetSearch blanks its text, so this header shows nothing in the start state.
     */
    private val albumAdapter: HeaderTextAdapter by lazy { HeaderTextAdapter(requireActivity()) }
    /**
     * resetSearch clears it, and updateEmptyState counts it together with searchResults.
     */
    @JvmField
    val filteredResults = mutableListOf<Any>()
    /**
     * This is the last adapter in the ConcatAdapter. The cast fails with ClassCastException for
     * any other result type.
     */
    private val playlistAdapter: SongAdapter by lazy { SecondaryProviderLambda(this, 4).invoke() as SongAdapter }

    /** The header over [filteredResults] (app.base.ActionDispatcher kind 16 names it so). */
    val headerAdapter: HeaderTextAdapter get() = albumAdapter

    /** The list over [filteredResults]. */
    val listAdapter: SongAdapter get() = playlistAdapter

    /** The text typed into the search box, which the next query runs for. */
    val pendingKeyword: String get() = query

    /** Set while a fuzzy query runs (the flag searchStarted). */
    var isSearching: Boolean
        get() = searchStarted
        set(value) { searchStarted = value }

    /** An empty search box shows the start list of recent and online songs again. */
    fun showSearchHistory() = resetSearch()

    /**
     * Must run after the activity is attached; otherwise it returns without registering anything.
     */
    override fun initView() {
        val activity = activity ?: return
        val window = activity.window
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            //去掉窗口设置的 FLAG_LAYOUT_NO_LIMITS 标志位, 显示输入法的修复代码
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }


        //获取contentView的布局发生变化的时候的回调
        //用于检测软键盘的显示与否
        val contentView: View = window.findViewById<FrameLayout>(Window.ID_ANDROID_CONTENT)
        // The previous usable height sits in a one-element array handed to the listener, and it
        // starts at the content's current usable height.
        val usableHeightPrevious = intArrayOf(KeyboardHeights.contentUsableHeight(window))
        val onGlobalLayoutListener = SoftInputLayoutListener(window, usableHeightPrevious, this)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        contentView.setTag(-8, onGlobalLayoutListener)
        // 加载热门歌单
        val libraryViewModel = viewModel
        // The hot-music query runs in viewModelScope, not in the view's lifecycle. Its result
        // arrives through trackList, which observeViewModel turns into the start list.
        libraryViewModel.viewModelScope.launch {
            libraryViewModel.queryHotMusic()
        }
    }

    /**
     * Wires the scroll, back-press, adapter and text-box listeners onto viewBind, so the binding
     * must already exist.
     */
    override fun initData() {
        val activity = activity ?: return
        val binding = viewBind

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val perfect = verticalOffset.toFloat() / appBarLayout.totalScrollRange
            }
        })

        // 监听recycler滑动
        binding.recyclerView.setOnScrollChangeListener { view, x, y, oldX, oldY ->
            val directionY = y - oldY
            if (directionY > 3) binding.appBarLayout.setExpanded(true)
            else if (directionY < -3) binding.appBarLayout.setExpanded(true)
        }

        // 返回键处理
        activity.let {
            val dispatcher = it.onBackPressedDispatcher
            // The callback is tied to viewLifecycleOwner, so it is removed when the fragment's
            // view is destroyed.
            dispatcher.addCallback(viewLifecycleOwner, SearchBackPressedCallback(this, dispatcher))
        }

        // The ConcatAdapter shows these sections in array order, so the first song list always
        // sits above the second header and its list.
        val headerAdapters = arrayOf(songsAdapter, titleAdapter, getSearchAdapter(), albumAdapter, playlistAdapter)
        val concatAdapter = ConcatAdapter(*headerAdapters)

        /**
         * 初始化 recyclerView
         */
        binding.recyclerView.run {
            adapter = concatAdapter
            layoutManager = FixLayoutManager(activity)
            // With no animator, the whole-list refreshes in resetSearch redraw at once.
            itemAnimator = null
            setHasFixedSize(true)
            setItemViewCacheSize(20)
        }

        //搜索框编辑监听
        binding.searchEditText.run {
            /**
             * 搜索内容 监听
             */
            addTextChangedListener(object : EmptyTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Trimming makes whitespace-only input count as empty, so it takes the reset
                    // branch.
                    val text = s.toString().trim()
                    query = text
                    // 设置查询字符串,在adapter中回显ui
                    searchAdapter.keyword = text
                    playlistAdapter.keyword = text
                    // For example, from an empty box, typing "a" launches fuzzyQueryMusic("a") and
                    // sets searchStarted. Typing "ab" then only updates searchQuery, and clearing
                    // the box afterwards does not reset.
                    if (query.isEmpty()) {
                        // 重置数据操作
                        if (!searchStarted) {
                            resetSearch()
                        }
                    } else {
                        viewModel.searchQuery.setValue(text)
                        // 搜索查询
                        if (!searchStarted) {
                            // The flag is set before the launch, so a keystroke that arrives while
                            // the query is running cannot start a second one.
                            searchStarted = true
                            val libraryViewModel = viewModel
                            libraryViewModel.viewModelScope.launch {
                                libraryViewModel.fuzzyQueryMusic(text)
                            }
                        }
                    }
                }
            })
            // 输入法搜索按钮
            setOnEditorActionListener { v, actionId, event ->
                val isInputAction = actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.action == KeyEvent.ACTION_DOWN
                        && event.keyCode == KeyEvent.KEYCODE_ENTER
                // Returning true consumes search, done and Enter so the default editor action does
                // not run. No query starts here, because searching is driven only by text changes.
                if (isInputAction) {
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * The update runs in lifecycleScope and is skipped once isAlive() returns false.
     */
    override fun onTrackItemTransition(song: TrackModel) {
        lifecycleScope.launch {
            if (!isAlive()) return@launch
            searchAdapter.setCurrentSong(song)
        }
    }

    /**
     * This is the same guard as for track changes, applied to the play state.
     */
    override fun onIsPlayingChanged(playing: Boolean) {
        lifecycleScope.launch {
            if (!isAlive()) return@launch
            searchAdapter.setPlaying(playing)
        }
    }

    /**
     * The first call creates the lazy adapter.
     */
    fun getSearchAdapter(): SongAdapter {
        return searchAdapter
    }

    fun hideKeyboard() {
        val activity = activity ?: return
        keyboardTriggerCount++
        if (keyboardTriggerCount > 0) {
            KeyboardFragments.hideKeyboard(activity)
        }
    }

    // 检测是否存在数据
    fun updateEmptyState() {
        // The concatenation builds a new list just for this check. The empty view is visible only
        // when both lists are empty.
        if ((filteredResults + searchResults).isEmpty()) {
            viewBind.linearContainer.visibility = View.VISIBLE
        } else {
            viewBind.linearContainer.visibility = View.GONE
        }
    }

    /**
     * Restores the start state in adapter order. updateEmptyState comes last so it sees the final
     * lists. If allSongs is empty, the empty view shows.
     */
    fun resetSearch() {
        songsAdapter.showAd = true
        songsAdapter.notifyDataSetChanged()

        titleAdapter.headerText = getString(R.string.search_preview_title)
        titleAdapter.notifyDataSetChanged()

        searchResults.clear()
        searchResults.addAll(allSongs)
        getSearchAdapter().notifyDataSetChanged()

        albumAdapter.headerText = ""
        albumAdapter.notifyDataSetChanged()

        filteredResults.clear()
        playlistAdapter.notifyDataSetChanged()
        updateEmptyState()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission rebuilds allSongs and calls resetSearch.
        viewModel.trackList.observe(this) { onlineSongs ->
            lifecycleScope.launch {
                // 随机歌曲
                val songs = withContext(Dispatchers.IO) {
                    // A random count of 3, 4 or 5, read on the IO dispatcher.
                    val n = (3..5).random()
                    val dao = getHistoryDao(MyApp.instance)
                    dao.getRecentTracks(n) // 最近播放
                }

                allSongs.clear()
                allSongs.addAll(songs)
                // If trackList emits null, the !! throws a NullPointerException.
                allSongs.addAll(onlineSongs!!.map {
                    PlaylistItemMapper.toPlaylistItem(it)
                })
                resetSearch()
            }
        }
        viewModel.searchResults.observe(this) { ClickHandler(this, 12).invoke(it) }
        viewModel.groupedTracks.observe(this) { ActionDispatcher(this, 16).invoke(it) }
    }

    /**
     * The six views are looked up in nesting order, and the first missing one ends the search. id
     * is updated before each lookup, so after a failure it holds the ID that was not found.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): MainSearchBinding {
        val view = inflater.inflate(R.layout.main_search, container, false)
        var id = R.id.appbar_layout
        val appbarLayout = ViewBindings.findChildViewById<View>(view, id) as AppBarLayout?
        if (appbarLayout != null) {
            id = R.id.search_edit_text
            val searchEditText = ViewBindings.findChildViewById<View>(view, id) as MyEditText?
            if (searchEditText != null) {
                id = R.id.linear_container
                val linearContainer = ViewBindings.findChildViewById<View>(view, id) as LinearLayoutCompat?
                if (linearContainer != null) {
                    id = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                    if (recyclerView != null) {
                        id = R.id.tv_search_result
                        val tvSearchResult = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                        if (tvSearchResult != null) {
                            id = R.id.tv_no_result
                            val tvNoResult = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                            if (tvNoResult != null) {
                                // The cast throws ClassCastException if the layout's root is not a
                                // CoordinatorLayout.
                                return MainSearchBinding(
                                    view as CoordinatorLayout,
                                    appbarLayout,
                                    searchEditText,
                                    linearContainer,
                                    recyclerView,
                                    tvSearchResult,
                                    tvNoResult
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if recycler_view is missing, id is still R.id.recycler_view, and the
        // message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
