/*
 * Shows the comments for one track whose name, id and cover arrive as intent extras, and lets the
 * user page through them or play the track. A non-empty musicId is stored on
 * CommentDetailViewModel, and loadComments launches a CommentListFetcher for page 1. Scrolling to
 * the last top-level comment raises the page and launches the fetcher again, while pull-to-refresh
 * restarts at page 1. Each commentList emission goes to the adapter. The play icon looks up a
 * history track titled like the shown name and either plays it or opens a web search.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.find.activity

import app.feed.CommentReplyAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.binding.EmptyStateBinding
import ui.binding.LibraryScreenBinding
import ui.binding.TextIconItemBinding
import app.ui.clicks as setVisibilityEnd
import com.frame.arch.view.shapeview.ShapeRecyclerView
import com.dormerex.musicplayer.mp3.audio.player.R
import app.find.vm.CommentDetailViewModel
import app.find.vm.CommentListFetcher
import app.controller.base.BaseControllerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media3.TrackModel
import app.music.data.CommentEntity
import app.playlist4.getHistoryDao
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

@SuppressLint("NotifyDataSetChanged")
class CommentDetailActivity : BaseControllerActivity<CommentDetailViewModel, ViewBinding>() {


    /**
     * Set to true by loadComments and to false when a further page is requested.
     */
    @JvmField
    var hasMore = true

    /**
     * While this is true the scroll listener requests no further page; it is set to true when a
     * next page is launched.
     */
    @JvmField
    var loadingMore = false
    /**
     * The adapter receives this list by reference, and the scroll listener counts its replyLevel 0
     * entries to decide when the end has been reached.
     */
    @JvmField
    val commentItems = ArrayList<CommentEntity>()


    /**
     * Built on the first value access, so initView and the commentList observer share one adapter.
     */
    @JvmField
    val adapterLazy = lazy { CommentReplyAdapter(this, commentItems) }

    override fun getTitleText(): String {
        return getString(R.string.comment_detail_toolbar_title)
    }


    /**
     * 加载评论列表数据
     * 
     * 处理逻辑：
     * 1. 重置页码为第一页
     * 2. 重置加载状态
     * 3. 在ViewModel作用域中启动评论列表加载
     */
    fun loadComments() {
        val viewModel = this.viewModel as CommentDetailViewModel
        viewModel.page = 1
        hasMore = true
        // This resource string goes to CommentListFetcher together with the ViewModel, whose page
        // was just reset to 1.
        val message = getString(2131952502)
        viewModel.viewModelScope.launch(block = CommentListFetcher(viewModel, message))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // commentCount is observed with an empty callback, so count changes have no visible effect
        // here.
        val viewModel = this.viewModel as CommentDetailViewModel
        
        // 观察评论项列表变化
        viewModel.commentList.observe(this) { value ->
            @Suppress("UNCHECKED_CAST")
            val items = value as? List<CommentEntity> ?: return@observe

            // Only List emissions get this far, because any other value returns early. The items
            // go first to a SwitchLambda built with this activity and 0, and then to the adapter.
            app.actions.SwitchLambda(this, 0).invoke(items)
            adapterLazy.value.submitList(items)
            // notifyDataSetChanged rebinds every row after submitList, which is why
            // NotifyDataSetChanged is suppressed on the class.
            adapterLazy.value.notifyDataSetChanged()
        
        }

        // 观察评论总数变化
        viewModel.commentCount.observe(this) { _ ->
        }
    }

    /**
     * Looks up each required child in order and updates id before every lookup, so the exception
     * at the end names the first view found missing. For example, if the avatar is absent, id
     * still holds the avatar's id when control falls through to the throw.
     */
    override fun inflateViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558432, null, false)
        var id = 2131362482
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362482) != null) {
            id = 2131362600
            val emptyView = ViewBindings.findChildViewById<View>(view, 2131362600)
            if (emptyView != null) {
                val emptyBinding = EmptyStateBinding.bind(emptyView)
                id = 2131362648
                if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362648) != null) {
                    id = 2131362915
                    val backIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362915)
                    if (backIcon != null) {
                        id = 2131362969
                        val avatar = ViewBindings.findChildViewById<ImageFilterView>(view, 2131362969)
                        if (avatar != null) {
                            id = 2131362971
                            val moreIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362971)
                            if (moreIcon != null) {
                                id = 2131363033
                                val itemView = ViewBindings.findChildViewById<View>(view, 2131363033)
                                if (itemView != null) {
                                    val toolbarBinding = TextIconItemBinding.bind(itemView)
                                    id = 2131363409
                                    val songList = ViewBindings.findChildViewById<ShapeRecyclerView>(view, 2131363409)
                                    if (songList != null) {
                                        id = 2131363486
                                        val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131363486)
                                        if (refreshLayout != null) {
                                            id = 2131363767
                                            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363767)
                                            if (titleText != null) {
                                                id = 2131363771
                                                val countText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363771)
                                                if (countText != null) {
                                                    id = 2131363806
                                                    val bottomView = ViewBindings.findChildViewById<View>(view, 2131363806)
                                                    if (bottomView != null) {
                                                        // The root must be a ConstraintLayout. The first
                                                        // ConstraintLayout child, the empty-state binding
                                                        // and the FragmentContainerView are only checked for
                                                        // presence and are not kept.
                                                        return LibraryScreenBinding(view as ConstraintLayout, toolbarBinding,
                                                            backIcon, avatar, moreIcon, songList, refreshLayout,
                                                            titleText, countText, bottomView)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initIntentData() {
        // 从Intent中获取音乐详情（音乐名称、ID和封面）
        intent.extras?.let { bundle ->
            // 获取音乐名称
            val musicName = bundle.getString("musicName")
            if (!musicName.isNullOrEmpty()) {
                val binding = this@CommentDetailActivity.binding as LibraryScreenBinding
                // countText also serves as the search key, because findSong later compares track
                // titles against this text.
                binding.countText.text = musicName
            }
            
            // 获取musicId参数，空字符串则显示空状态，否则加载评论列表
            bundle.getString("musicId")?.let { voices ->
                if (voices.isEmpty()) {
                    // 显示空状态
                    val binding = this@CommentDetailActivity.binding as LibraryScreenBinding
                    // An empty musicId shows the toolbar's empty text, hides the refresh layout
                    // and skips loading, while a missing musicId skips loading without touching
                    // the views. return@let leaves only the musicId block, so the cover below is
                    // still loaded.
                    binding.toolbar.rootLayout.visibility = View.VISIBLE
                    binding.toolbar.titleText.text = getString(R.string.empty)
                    binding.refreshLayout.visibility = View.GONE
                    return@let
                }
                // 记录musicId参数到ViewModel中
                val viewModel = this.viewModel as CommentDetailViewModel
                viewModel.musicId = voices
                // 有musicId时，加载评论列表
                loadComments()
            }
            
            // 从Intent中获取音乐封面
            val musicCover = bundle.getString("musicCover")
            if (musicCover != null) {
                val binding = this@CommentDetailActivity.binding as LibraryScreenBinding
                // The same cover string goes to both the avatar and backIcon, together with the
                // default album drawable resource.
                loadCoverImage(
                    musicCover,
                    binding.avatar,
                    binding.backIcon,
                    R.drawable.app_base_album_default_ic
                )
            }
        }
    }

    override fun initView() {
        val binding = this@CommentDetailActivity.binding as LibraryScreenBinding
        // 使用懒加载获取adapter实例，通过value属性获取实际的adapter对象
        val adapter = adapterLazy.value
        binding.songList.apply {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(this@CommentDetailActivity)
            
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val viewModel = this@CommentDetailActivity.viewModel as CommentDetailViewModel

                    // Skips while a page is in flight or while the ViewModel reports no more data.
                    if (loadingMore || viewModel.noMoreData) return
                    val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalLevel0Items = commentItems.filter { it.replyLevel == 0 }
                    // Fires when the last fully visible position equals the count of top-level
                    // comments minus one. With 3 comments at replyLevel 0, the request starts once
                    // position 2 is fully visible.
                    if (lastVisiblePosition == totalLevel0Items.size - 1) {

                        // Both flags are set before the launch so that further scroll events
                        // cannot start the same page twice.
                        loadingMore = true
                        hasMore = false
                        viewModel.page += 1
                        // The string held in userId goes to CommentListFetcher for the incremented
                        // page.
                        val userId = getString(R.string.loading)
                        viewModel.viewModelScope.launch(block = CommentListFetcher(viewModel, userId))
                    }
                }
            })
        }
        
        // 下拉刷新时重新加载评论列表
        binding.refreshLayout.setOnRefreshListener {
            // A refresh resets to page 1 through loadComments, the same path used when the
            // activity starts.
            loadComments()
        }

        // 关闭按钮
        binding.toolbar.actionText.setVisibilityEnd { _ ->
            finish()
        }

        //播放
        binding.moreIcon.setVisibilityEnd { _ ->
            lifecycleScope.launch {
                // findSong runs in lifecycleScope, so the search is cancelled if the activity is
                // destroyed partway through.
                findSong()
            }
        }

    }

    private suspend fun fetchSongs(): List<TrackModel> {
        // Runs getAll from getHistoryDao on the IO dispatcher, which keeps the query off the main
        // thread.
        return withContext(Dispatchers.IO) {
            getHistoryDao(this@CommentDetailActivity).getAll()
        }
    }

    suspend fun findSong() {
        val tracks = fetchSongs()
        val binding = this@CommentDetailActivity.binding as LibraryScreenBinding
        // Both sides are trimmed and lowercased, so a shown name of " My Song " matches the title
        // "my song", and the first match wins.
        val target = binding.countText.text.toString().trim().lowercase()
        val idx = tracks.indexOfFirst { 
            it.title.trim().lowercase() == target 
        }
        
        if (idx >= 0) {
                playTracks(tracks, idx)
            } else {
            // When nothing matches, a TrackModel is built from zero and empty values plus two
            // currentTimeMillis arguments. It then takes the lowercased title, the cover extra and
            // the musicId extra before being passed to openWebSearch.
            val track = TrackModel(0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0, 1,
                System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", "")
            track.title = target
            track.coverArt = intent.getStringExtra("musicCover") ?: ""
            track.attribute1 = intent.getStringExtra("musicId") ?: ""
            openWebSearch(track)
        }
    }

    override fun getLayoutId(): Int {
        return 2131099769
    }

}
