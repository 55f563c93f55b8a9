package app.discover

import app.feed.CommentListAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.discover.FeedActionDispatcher as ActionDispatcher
import app.home.fetchCommentFeed
import app.base.BaseFragment
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import app.ui.base.StatusViewModel
import ui.binding.RefreshListBinding2
import ui.binding.TextIconItemBinding
import kotlinx.coroutines.launch
import app.music.data.CommentEntity
import prefs.PreferenceStore
import app.ui.clicks
import androidx.viewbinding.ViewBindings
import app.home.ListViewModel

/**
 * 评论页面，与父 Fragment 共享 [ListViewModel]。
 */
@SuppressLint("NotifyDataSetChanged")
class CommentFragment : BaseFragment<StatusViewModel, RefreshListBinding2>(false) {

    @JvmField
    var viewModel3: ListViewModel? = null
    @JvmField
    var hasMore = true
    var loading = false

    @JvmField val items = ArrayList<CommentEntity>()

    // ==================== 懒加载属性 ====================
    val adapter by lazy {
        CommentListAdapter(
            this,
            { comment ->
                app.util.DanmakuDataHolder.animateComment = comment

                app.callback.ClickActionHandler(this, 2).invoke(items.indexOf(comment))
            },
            { comment, position ->
                commentBuyCoins(comment, position)
            }
        )
    }

    // ==================== BaseFragment 抽象方法实现 ====================

    override fun initView() {
    }

    override fun initData() {
        viewBind.apply {
            itemList.adapter = adapter
            itemList.layoutManager = LinearLayoutManager(requireContext())
            itemList.setHasFixedSize(true)
            itemList.setItemViewCacheSize(20)

            itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    adapter.onScrolled()
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    if (!loading && lm.findLastCompletelyVisibleItemPosition() == items.filter { it.status == 0 }.size - 1) {
                        hasMore = false
                        loadMoreData()
                    }
                }
            })

            refreshLayout.setOnRefreshListener {
                loadMoreData()
            }

            includedState.actionText.clicks {
                ActionDispatcher(this@CommentFragment).dispatch(ActionDispatcher.Action.MESSAGE)
                CallbackAdapter(this@CommentFragment).onRefresh()
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding2 {
        val view = layoutInflater.inflate(2131558830, container, false)
        // 依次查找子视图，缺失时用 id 报告是哪一个
        var id = 2131362600
        val stateView = ViewBindings.findChildViewById<View>(view, id)
        if (stateView != null) {
            val state = TextIconItemBinding.bind(stateView)
            id = 2131363409
            val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
            if (list != null) {
                id = 2131363486
                val refresh = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
                if (refresh != null) {
                    return RefreshListBinding2(view as ConstraintLayout, state, list, refresh)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // ==================== 数据加载 ====================

    fun loadMoreData(showLoading: Boolean = true, canEmpty: Boolean = false) {
        loading = true
        if (showLoading) {
            lifecycle.coroutineScope.launch {
                val message = if (canEmpty) R.string.action_load_more else R.string.action_loading
                viewModel?.showMessage(getString(message), true)
            }
        }
        viewModel3?.apply {
            viewModelScope.launch {
                fetchCommentFeed()
            }
        }
    }

    /**
     * 评论购买商品
     */
    private fun commentBuyCoins(item: CommentEntity, pos: Int) {
        if (item.statusBuy == 1) {
            viewModel3?.showMessage(getString(R.string.error_network))
            return
        }
        item.statusBuy = 1
        adapter.notifyItemChanged(pos)
    }

    // ==================== Fragment 生命周期 ====================

    override fun observeViewModel() {
        super.observeViewModel()
        val fragment = requireParentFragment()
        viewModel3 = ViewModelProvider.create(
            fragment.viewModelStore,
            fragment.defaultViewModelProviderFactory,
            fragment.defaultViewModelCreationExtras
        )[ListViewModel::class]
        viewModel3?.commentStatus?.observe(this) {
            viewBind.refreshLayout.apply {
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
            val currentList = viewModel3?.comments?.value ?: ArrayList()
            app.base.ActionDispatcher2(this, 2).invoke(currentList)
            items.clear()

            items.addAll(currentList.map { comment ->

                comment.status = PreferenceStore.getInt(
                    "comment_${comment.id}",
                    if (comment.isNew) 0 else 1
                )
                comment

            }.filter { it.status == 0 })
            viewBind.includedState.root.isVisible = items.isEmpty()
            viewBind.includedState.actionText.isVisible = items.isEmpty()
            adapter.submitList(items.map { it.copy() })
            adapter.notifyDataSetChanged()

            if (items.filter { it.status == 0 }.isEmpty() && hasMore) {
                hasMore = false
                loadMoreData(canEmpty = true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        PreferenceStore.putLong(System.currentTimeMillis(), "new_comment_read_time")
    }

    override fun onResume() {
        super.onResume()
        if (items.isEmpty()) {
            viewModel3?.commentCursor = ""
            hasMore = true
            loadMoreData(canEmpty = true)
        }
        PreferenceStore.putInt(0, "new_comment_count")
        (activity as? MainActivity)?.getViewModel()?.apply {
            commentCount.value = PreferenceStore.getInt("new_comment_count", 0)
            loadUnreadCount()
        }
    }
}
