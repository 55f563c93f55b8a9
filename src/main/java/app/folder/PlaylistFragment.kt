/*
 * Shows the home playlist tab: a list of user playlists, four fixed cards, three count labels in
 * an included header, an ad slot and an optional hot-language card. createViewBinding builds the
 * binding by hand, and initView and initData attach the ad and the click handlers.
 * observeViewModel subscribes to DAO LiveData, so each playlist emission runs initPlaylist, which
 * refills items and redraws adapter. onResume shows or hides the hot-language card depending on
 * whether SongCache returns a hot playlist, while the add-music button and EnsurePlaylistCoroutine
 * create a playlist by name only when none with that name exists.
 */
package app.folder

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import ui.binding.FolderItemBinding
import ui.binding.HomeScrollBinding
import app.library.LanguageUtils
import app.list.adapter.DetailListAdapter
import app.media3.PlayListModel
import app.playlist4.getHistoryDao
import app.playlist4.getPlaylistDao
import app.playlist4.getSettingsDao
import app.playlist4.getSongDao
import prefs.PreferenceStore
import app.ui.ViewClicks
import app.ui.base.StatusViewModel
import app.util.AnalyticsLogger
import app.util.SongCache
import app.util2.daysBetween
import ads.delegate.Native2StyleAdDelegate
import com.frame.arch.view.shapeview.ShapeConstraintLayout
import com.frame.arch.view.shapeview.ShapeLinearLayout
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.search.SearchActivity

class PlaylistFragment : BaseFragment<StatusViewModel,HomeScrollBinding>(true) {

    @JvmField val items: kotlin.collections.ArrayList<PlayListModel> = arrayListOf()
    val adapter by lazy {
        // The adapter is built on first access, either in initData when the RecyclerView is wired
        // or in initPlaylist when it is notified. The cast throws ClassCastException if the
        // invoked result is not a DetailListAdapter.
        return@lazy app.callbacks.SwitchAction(this, 8).invoke() as DetailListAdapter
    }

    override fun initView() {
        // This runs only while the fragment is attached to an activity. The delegate gets the
        // binding's native ad view, a placement name and the remaining arguments as given.
        activity?.let { Native2StyleAdDelegate(viewBind.nativeAdView, it, "home_list_native", null, 8) }
    }
    override fun initData() {
        // All wiring is skipped if the fragment is no longer attached. The context check below
        // likewise leaves every click unbound when no context is available.
        if (isAdded){
            viewBind.apply {
                recyclerView.adapter = adapter
                context?.let { ctx ->
                    ViewClicks.bind(shapeContainer) {
                        // The event is logged before the coroutine starts, so the click is counted
                        // even when the playlist already exists.
                        AnalyticsLogger.logRemoteEvent("home_list_addmusic_click")
                        // The DAO lookup and insert in ensurePlaylist run off the main thread, and
                        // ensurePlaylist switches back to Main itself before starting an activity.
                        lifecycleScope.launch(Dispatchers.IO) {
                            ensurePlaylist(ctx, "add music list")
                        }
                    }
                    toolbarState.apply {
                    //打开setting
                        ViewClicks.bind(leftPanel) { openSettings(ctx) }
                    //打开播放页
                        ViewClicks.bind(rightPanel) { openPlayer(ctx) }
                        ViewClicks.bind(middlePanel) {
                            ctx.startActivity(Intent(ctx,app.search.SearchActivity::class.java))
                        }
                    }

                    // Each card passes its zero-based position, from 0 to 3, to onItemClick, which
                    // forwards it as an intent extra.
                    ViewClicks.bind(cardFirst) { onItemClick(0) }
                    ViewClicks.bind(cardSecond) { onItemClick(1) }
                    ViewClicks.bind(cardThird) { onItemClick(2) }
                    ViewClicks.bind(cardFourth) { onItemClick(3) }
                }
            }
        }
    }
    fun onItemClick(pos: Int) {
        AnalyticsLogger.logRemoteEvent("home_playlist_era_click")
        // With no context, the click is only logged and no screen opens.
        context?.let {
            it.startActivity(Intent(it,ClassicPlaylistDetailActivity::class.java).putExtras(bundleOf("k6OR_#qu" to pos)))
        }
    }
    override fun observeViewModel() {
        super.observeViewModel()
        context?.let { ctx ->
            //播放列表
            getSongDao(ctx).observePlaylists().observe(this@PlaylistFragment){
                lifecycleScope.launch {
                    initPlaylist(it,ctx)
                }
            }
            //歌曲条数
            getPlaylistDao(ctx).observeAll().observe(this@PlaylistFragment){
                // This observer only logs a show event on each emission and does not use the
                // emitted rows.
                AnalyticsLogger.logRemoteEvent("home_playlist_era_show")
            }
            viewBind.toolbarState.apply {
                lifecycleScope.launch {
                    // This observer is registered from inside a launched coroutine, so it attaches
                    // when that coroutine runs. Null and empty both show "0 songs"; otherwise the
                    // label shows the row count, so 12 rows gives "12 songs".
                    getPlaylistDao(ctx).observePlaylist(1L).observe(this@PlaylistFragment){
                        if (it.isNullOrEmpty()) {
                            textFirst.text = "0 songs"
                        } else textFirst.text = "${it.size} songs"
                    }
                }
                // The second label follows the size of the history DAO's list, using the same
                // null-or-empty rule.
                getHistoryDao(ctx).observeHistory().observe(this@PlaylistFragment){
                    if (it.isNullOrEmpty()) {
                        textSecond.text = "0 songs"
                    } else textSecond.text = "${it.size} songs"
                }
                // The third label follows the list from the settings DAO's observeHistory, again
                // showing null or empty as zero.
                getSettingsDao(ctx).observeHistory().observe(this@PlaylistFragment){
                    if (it.isNullOrEmpty()) {
                        textThird.text = "0 songs"
                    } else textThird.text = "${it.size} songs"
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?): HomeScrollBinding {
        // attachToRoot is false, so group only supplies layout parameters and the root is returned
        // unattached.
        val view = inflater.inflate(2131558840, group, false)
        // missingId is set before each lookup. When a lookup returns null and breaks out of the
        // do-while(false), the exception below names the first absent view.
        var missingId = 2131363855
        do {
            val hotLanguageLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
            missingId = 2131362548
            val cardFirst = ViewBindings.findChildViewById<CardView>(view, missingId) ?: break
            missingId = 2131362549
            val cardSecond = ViewBindings.findChildViewById<CardView>(view, missingId) ?: break
            missingId = 2131362550
            val cardThird = ViewBindings.findChildViewById<CardView>(view, missingId) ?: break
            missingId = 2131362551
            val cardFourth = ViewBindings.findChildViewById<CardView>(view, missingId) ?: break
            missingId = 2131362641
            val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
            missingId = 2131362644
            // Some lookups keep no result: those views must still exist or binding fails, but the
            // binding does not expose them.
            ViewBindings.findChildViewById<Flow>(view, missingId) ?: break
            missingId = 2131363868
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
            missingId = 2131362954
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
            missingId = 2131363015
            val shapeContainer = ViewBindings.findChildViewById<ShapeLinearLayout>(view, missingId) ?: break
            missingId = 2131363302
            val nativeAdView = ViewBindings.findChildViewById<Native2StyleView>(view, missingId) ?: break
            missingId = 2131363364
            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId) ?: break
            // the included toolbar reports its own missing child
            val toolbarState = run toolbar@{
                var toolbarMissingId = 2131362471
                do {
                    val leftPanel = ViewBindings.findChildViewById<ShapeConstraintLayout>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131362477
                    val middlePanel = ViewBindings.findChildViewById<ShapeConstraintLayout>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131362478
                    val rightPanel = ViewBindings.findChildViewById<ShapeConstraintLayout>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131362929
                    ViewBindings.findChildViewById<ImageFilterView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131362930
                    ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131362961
                    ViewBindings.findChildViewById<ImageFilterView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131362962
                    ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131362963
                    ViewBindings.findChildViewById<ImageFilterView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131362964
                    ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131363700
                    ViewBindings.findChildViewById<AppCompatTextView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131363701
                    val textFirst = ViewBindings.findChildViewById<AppCompatTextView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131363745
                    ViewBindings.findChildViewById<AppCompatTextView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131363746
                    val textSecond = ViewBindings.findChildViewById<AppCompatTextView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131363747
                    ViewBindings.findChildViewById<AppCompatTextView>(toolbarView, toolbarMissingId) ?: break
                    toolbarMissingId = 2131363748
                    val textThird = ViewBindings.findChildViewById<AppCompatTextView>(toolbarView, toolbarMissingId) ?: break
                    // The included root is cast to LinearLayoutCompat; a different root type
                    // throws ClassCastException here rather than a missing-view error.
                    return@toolbar FolderItemBinding(toolbarView as LinearLayoutCompat, leftPanel, middlePanel, rightPanel,
                        textFirst, textSecond, textThird)
                } while (false)
                throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(toolbarMissingId))
            }
            missingId = 2131363417
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break
            missingId = 2131363899
            val hotLanguageTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
            missingId = 2131363902
            val hotPlaylistText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
            missingId = 2131363903
            val hotLanguageText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
            missingId = 2131363771
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
            // This line is reached only when every required view was found, and the root must be a
            // NestedScrollView for the cast to succeed.
            return HomeScrollBinding(view as NestedScrollView, hotLanguageLayout, cardFirst, cardSecond, cardThird,
                cardFourth, frameContainer, shapeContainer, nativeAdView, toolbarState, recyclerView,
                hotLanguageTitle, hotPlaylistText, hotLanguageText)
        } while (false)
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        val binding = viewBind
        // A null result hides both the title and the card, while any non-null playlist shows them.
        val hotPlaylist = SongCache.hotPlaylist()
        val hotLanguageTitle = binding.hotLanguageTitle
        val hotLanguageLayout = binding.hotLanguageLayout
        if (hotPlaylist != null) {
            // This reads the stored time of the last logged show and defaults to 0L when nothing
            // has been stored.
            val lastShown = PreferenceStore.getLong("vKHA8bQ6sC9QDSaH", 0L)
            // report the hot-language card at most once per day
            if (daysBetween(System.currentTimeMillis(), lastShown) > 0) {
                // The new time is stored before logging, so later resumes compare against it.
                PreferenceStore.putLong(System.currentTimeMillis(), "vKHA8bQ6sC9QDSaH")
                AnalyticsLogger.logRemoteEvent("playlist_langhot_show")
            }
            // Setup runs only while the card is hidden, so the click handler and texts are bound
            // each time the card is revealed. Later resumes while it stays visible leave them as
            // they are.
            if (hotLanguageLayout.visibility == View.GONE) {
                hotLanguageTitle.visibility = View.VISIBLE
                hotLanguageLayout.visibility = View.VISIBLE
                ViewClicks.bind(hotLanguageLayout) {
                    context?.let { SongCache.openHotPlaylist(it) }
                }
                // The formatted strings are filled with the current language name and the hot
                // playlist's title.
                binding.hotLanguageText.text = getString(2131952668, LanguageUtils.getLanguageName())
                binding.hotPlaylistText.text = getString(2131952130, hotPlaylist.title)
            }
        } else {
            hotLanguageTitle.visibility = View.GONE
            hotLanguageLayout.visibility = View.GONE
        }
    }

    /**
     * The playlist is looked up by name and inserted with id 0L only when absent; the batch screen
     * then opens on Main with the new row id. If the name already exists, it returns without
     * opening anything. initData calls it on Dispatchers.IO.
     */
    private suspend fun ensurePlaylist(context: Context, name: String) {
        val playlistDao = getSongDao(context)
        val existing = playlistDao.getPlaylistByName(name)
        if (existing == null) {
            // insertPlaylist's return value is passed on as the new playlist's id in the extras.
            val newId = getSongDao(context).insertPlaylist(PlayListModel(0L, name))
            // startActivity is issued on Main because this function is reached from an IO
            // coroutine.
            withContext(Dispatchers.Main) {
                context.startActivity(Intent(context, BatchOperateActivity::class.java).putExtras(bundleOf("&X%8(hnz" to 7,"KHGbWl5+" to newId)))
            }
        }
    }

    /** The toolbar's settings panel: opens the settings screen. */
    private fun openSettings(ctx: Context) {
        // The activity is started from the supplied context, not from the fragment.
        ctx.startActivity(Intent(ctx, com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity::class.java))
    }

    /** The toolbar's player panel: opens the player screen. */
    private fun openPlayer(ctx: Context) {
        ctx.startActivity(Intent(ctx, com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity::class.java))
    }

    /**
     * Creates the playlist named [name] unless one with that name exists (CreatePlaylistDialog's
     * name callback, MultiActionHandler kind 2). Runs the DAO calls on the caller's dispatcher; the
     * playlist list observer shows the new row.
     */
    class EnsurePlaylistCoroutine(
        private val context: Context,
        private val name: String,
        completion: kotlin.coroutines.Continuation<*>? = null,
    ) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
        /**
         * Unlike ensurePlaylist, a missing name only triggers the insert: no screen opens and the
         * inserted id is not kept.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            val dao = getSongDao(context)
            if (dao.getPlaylistByName(name) == null) {
                dao.insertPlaylist(PlayListModel(title = name))
            }
        }
    }
}
