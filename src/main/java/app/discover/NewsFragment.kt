package app.discover

import app.feed.NewsListAdapter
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
import app.home.fetchNews
import app.base.BaseFragment
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import app.ui.base.StatusViewModel
import ui.binding.SwipeRefreshListBinding
import ui.binding.TextIconItemBinding
import kotlinx.coroutines.launch
import app.music.data.NewsInfoEntity
import prefs.PreferenceStore
import app.ui.clicks
import androidx.viewbinding.ViewBindings
import app.home.ListViewModel

class NewsFragment : BaseFragment<StatusViewModel, SwipeRefreshListBinding>(false) {

    var viewModel4: ListViewModel? = null
    var hasMore = true
    var loading = false

    @JvmField val items = ArrayList<NewsInfoEntity>()

    val adapter by lazy {
        NewsListAdapter(
            this,
            onItemClick = { item ->
                app.util.DanmakuDataHolder.animateNewsInfo = item

                app.actions.UiActionHandler(this, 1).invoke(items.indexOf(item))
            }
        )
    }

    override fun initView() {
    }

    override fun initData() {
        viewBind.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(20)

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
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

            swipeRefresh.setOnRefreshListener {
                loadMoreData()
            }

            includedState.actionText.clicks {
                ActionDispatcher(this@NewsFragment).dispatch(ActionDispatcher.Action.MESSAGE)
                app.actions.ActionDispatcher2(this@NewsFragment, 2).invoke(it)
            }
        }
    }

    fun loadMoreData(showLoading: Boolean = true, canEmpty: Boolean = false) {
        loading = true
        if (showLoading) {
            lifecycle.coroutineScope.launch {
                val message = if (canEmpty) {
                    R.string.action_load_more
                } else {
                    R.string.action_loading
                }
                viewModel?.showMessage(getString(message), true)
            }
        }
        viewModel4?.apply {
            viewModelScope.launch {
                fetchNews()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        super.observeViewModel()
        val fragment = requireParentFragment()
        viewModel4 = ViewModelProvider.create(
            fragment.viewModelStore,
            fragment.defaultViewModelProviderFactory,
            fragment.defaultViewModelCreationExtras
        )[ListViewModel::class]
        viewModel4?.newsStatus?.observe(this) {
            viewBind.swipeRefresh.apply {
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
            if (it == 0) {
                val currentList = viewModel4?.newsInfo?.value ?: ArrayList()
                app.ui.callback.ScreenEventHandler(this, 1).invoke(currentList)
                if (currentList.size > 0) {
                    items.clear()
                    items.addAll(currentList.map {
                        it.status = PreferenceStore.getInt(
                            "new_${it.id}",
                            if (it.isNew) 0 else 1
                        )
                        it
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
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SwipeRefreshListBinding {
        val view = inflater.inflate(2131558838, container, false)
        // 依次查找子视图，缺失时用 id 报告是哪一个
        var id = 2131362600
        val stateView = ViewBindings.findChildViewById<View>(view, id)
        if (stateView != null) {
            val state = TextIconItemBinding.bind(stateView)
            id = 2131363406
            val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
            if (list != null) {
                id = 2131363486
                val refresh = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
                if (refresh != null) {
                    return SwipeRefreshListBinding(view as ConstraintLayout, state, list, refresh)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onResume() {
        super.onResume()
        if (items.isEmpty()) {
            viewModel4?.newsCursor = ""
            hasMore = true
            loadMoreData(canEmpty = true)
        }
        PreferenceStore.putInt(0, "new_count")
        (activity as? MainActivity)?.getViewModel()?.apply {
            newsCount.value = PreferenceStore.getInt("new_count", 0)
            loadUnreadCount()
        }
    }
}
