/*
 * Shows a checkable list of songs from one source and offers batch actions on the checked ones.
 * initViews reads the source type, id and name from the launch extras. It then shows only the
 * action buttons that fit that type, wires each one to a click handler and observes the matching
 * repository LiveData. initData attaches the adapter to the list and a listener to the select-all
 * box. songList holds the shown items with their select flags; refreshEmptyState and
 * updateSelectState recount from it to drive the select-all box, the count label and the empty
 * view.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.home.activity

import android.annotation.SuppressLint
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dormerex.musicplayer.mp3.audio.player.R
import app.actions.ActionDispatcher
import app.actions.ActionDispatcher2
import app.actions.SwitchLambda
import app.actions.UiActionHandler as UiActionHandler2
import app.list.adapter.CheckItemAdapter
import app.controller.base.BindingControllerActivity as BaseControllerActivity
import app.base.ActionDispatcher2 as AlbumByIdQuery
import app.base.ActionDispatcher as FolderSongsObserver
import app.callback.CallbackDispatcher
import app.callback.ClickActionHandler
import app.callback.UiActionHandler
import app.ui.callback.UiEventHandler as SwitchAction
import app.ui.ViewClicks.setOnSingleClick
import app.common.ActionDispatcher as ActionDispatcher3
import app.common.ItemClickListener
import app.common.LambdaDispatcher
import app.data.dao.TracksByFolderQuery
import app.discover.ClickHandler
import ui.binding.SettingsPanelBinding
import listeners.SelectAllListener
import app.library.NumberLiveDataHolder
import app.playlist3.BatchData
import prefs.PreferenceStore
import providers.AdapterInitializer
import repository.getPlaylistRepository
import repository.getSongRepository
import sorting.SortedSongsSource
import app.util.SpannableUtils

/**
 * Silences the lint check on notifyDataSetChanged for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
class BatchOperateActivity : BaseControllerActivity<SettingsPanelBinding>() {

    /**
     * Number of songList entries whose select flag is set; updateSelectState rebuilds it from zero
     * on every call rather than adjusting it.
     */
    var selectedCount = DEFAULT_VALUE

    /**
     * Returned as is by shouldRefresh; it starts false.
     */
    var selectAll = false

    /**
     * Stays -1 when the extra is absent, so the when in initViews matches no branch: no action
     * button is shown and no songs are loaded.
     */
    var sourceType = -1
    /**
     * Types 9, 10 and 11 do nothing at all while this is still -1.
     */
    var sourceId = -1L
    /**
     * Only type 8 reads it, as the folder name passed to getFolderSongs and TracksByFolderQuery.
     */
    var sourceName = ""

    @JvmField val songList: ArrayList<BatchData> = arrayListOf()

    /**
     * Built on first access, which happens when initData assigns it to the RecyclerView.
     */
    val adapter: CheckItemAdapter by lazy(AdapterInitializer(this, 2))


    /**
     * Inflates the layout with no parent and looks up each required child in turn; each lookup
     * runs only if the one before succeeded. id always holds the last id tried, so on failure the
     * exception names the first missing view. The image view and one text view are only checked
     * for presence and are not passed to the binding.
     */
    override fun createViewBinding(): SettingsPanelBinding {
        val view = layoutInflater.inflate(2131558431, null, false)
        var id = 2131362454
        val box = ViewBindings.findChildViewById<AppCompatCheckBox>(view, 2131362454)
        if (box != null) {
            id = 2131362914
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362914) != null) {
                id = 2131362999
                val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362999)
                if (layout != null) {
                    id = 2131363006
                    val layout1 = ViewBindings.findChildViewById<LinearLayout>(view, 2131363006)
                    if (layout1 != null) {
                        id = 2131363008
                        val compat = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363008)
                        if (compat != null) {
                            id = 2131363022
                            val compat1 = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363022)
                            if (compat1 != null) {
                                id = 2131363024
                                val layout2 = ViewBindings.findChildViewById<LinearLayout>(view, 2131363024)
                                if (layout2 != null) {
                                    id = 2131363390
                                    val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131363390)
                                    if (list != null) {
                                        id = 2131363667
                                        val text = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363667)
                                        if (text != null) {
                                            id = 2131363692
                                            val text1 =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363692)
                                            if (text1 != null) {
                                                id = 2131363734
                                                val text2 =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363734)
                                                if (text2 != null) {
                                                    id = 2131363753
                                                    val text3 = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363753)
                                                    if (text3 != null) {
                                                        id = 2131363785
                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363785) != null
                                                        ) {
                                                            id = 2131363807
                                                            val line = ViewBindings.findChildViewById<View>(view, 2131363807)
                                                            if (line != null) {
                                                                // The root is cast to LinearLayoutCompat, and the
                                                                // argument order must match the binding
                                                                // constructor's parameter order.
                                                                return SettingsPanelBinding(
                                                                    view as LinearLayoutCompat, box, layout,
                                                                    layout1, compat, compat1, layout2, list, text,
                                                                    text1, text2, text3, line
                                                                )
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
            }
        }
        // Reached only when a lookup returned null; id is the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.color_F7F7F7
    }

    override fun shouldRefresh(): Boolean {
        return selectAll
    }

    override fun initViews() {

        // Each getter falls back to the field's current value when its key is absent, so missing
        // keys keep the -1 and empty defaults.
        intent.extras?.apply {
            sourceType = getInt("&X%8(hnz", sourceType)
            sourceId = getLong("KHGbWl5+", sourceId)
            sourceName = getString("OpT~4+#A", sourceName)
        }

        // Type 1 shows the add, remove and delete buttons and restyles each one through
        // styleSection. Every other type shows a single button and keeps that button's layout
        // styling unchanged.
        when (sourceType) {
            1 -> {
                binding.layoutAdd.apply {
                    visibility = View.VISIBLE
                    styleSection(this, binding.tvAdd)
                    setOnSingleClick(this, AlbumByIdQuery(this@BatchOperateActivity, 5))
                }

                binding.layoutRemove.apply {
                    visibility = View.VISIBLE
                    styleSection(this, binding.tvRemove)
                    setOnSingleClick(this, UiActionHandler(this@BatchOperateActivity, 5))
                }
                binding.layoutDelete.apply {
                    visibility = View.VISIBLE
                    styleSection(this, binding.tvDelete)
                    setOnSingleClick(this, ActionDispatcher(this@BatchOperateActivity, 4))
                }

                //排序
                val sortType = NumberLiveDataHolder.intLiveData
                // Seeds the sort LiveData with the stored sort type (0 when nothing is stored), so
                // switchMap has a value to query with once the observer becomes active.
                sortType.setValue(PreferenceStore.getInt("song_sort_type", 0))
                // switchMap runs a new query each time the sort value changes. The observer is
                // tied to this activity's lifecycle.
                sortType.switchMap(SortedSongsSource(3))
                    .observe(this, SwitchLambda(this, 7))
            }
            // Type 7 lists all songs and offers only the add action.
            7 -> {
                binding.layoutAdd.apply {
                    visibility = View.VISIBLE
                    setOnSingleClick(this, ClickActionHandler(this@BatchOperateActivity, 7))
                }
                getSongRepository(this).getAllSongs()
                    .observe(this, LambdaDispatcher(this, 5))
            }
            8 -> {
                binding.layoutRemove.apply {
                    visibility = View.VISIBLE
                    setOnSingleClick(this, ClickHandler(this@BatchOperateActivity, 2))
                }
                // The name is captured once, so the folder query and the mapping step use the same
                // value.
                val name = sourceName
                getSongRepository(this).getFolderSongs(name).map(TracksByFolderQuery(name, 1))
                    .observe(this, FolderSongsObserver(this, 5))
            }
            9 -> {
                // Without a valid id, the remove button stays hidden and no songs are loaded.
                if (sourceId != -1L) {
                    binding.layoutRemove.apply {
                        visibility = View.VISIBLE
                        setOnSingleClick(this, UiActionHandler2(this@BatchOperateActivity, 4))
                    }
                    getSongRepository(this).getAlbumSongs(sourceId)
                        .observe(this, CallbackDispatcher(this, 5))
                }
            }
            10 -> {
                if (sourceId != -1L) {
                    binding.layoutRemove.apply {
                        visibility = View.VISIBLE
                        setOnSingleClick(this, ActionDispatcher2(this@BatchOperateActivity, 6))
                    }
                    getSongRepository(this).getArtistSongs(sourceId)
                        .observe(this, SwitchAction(this, 4))
                }
            }
            11 -> {
                if (sourceId != -1L) {
                    binding.layoutRemove.apply {
                        visibility = View.VISIBLE
                        setOnSingleClick(this, ActionDispatcher3(this@BatchOperateActivity, 4))
                    }
                    getPlaylistRepository(this).getPlaylistSongs(sourceId)
                        .observe(this, ItemClickListener(this, 5))
                }
            }
        }


    }

    /**
     * Runs after the source is chosen: it binds the adapter and layout manager and attaches the
     * select-all listener.
     */
    override fun initData() {


        binding.rvSelectMusic.adapter = adapter
        binding.rvSelectMusic.apply {
            layoutManager = LinearLayoutManager(this@BatchOperateActivity)
            // With no item animator, item updates redraw in place without change animations.
            itemAnimator = null
        }
        // The listener receives both the binding and this activity, so it can reach the views and
        // the activity's methods.
        binding.cbSelectAll.setOnCheckedChangeListener(
            SelectAllListener(
                binding,
                this
            )
        )

    }
    /**
     * Example: counts 3 formats the string with "3", then splits it around "3" into the text
     * before and after. The count becomes its own span between those two pieces, so it can be
     * styled separately.
     */
    fun updateSelectedCountText(counts: Int) {
        // A count of zero or less hides the label and unchecks select-all.
        if (counts > DEFAULT_VALUE) {
            // Split the formatted text around the count so the count can be styled on its own
            val parts = getString(R.string.irregular_number_selected, counts.toString()).split(counts.toString())
            val strings = arrayOf(
                SpannableString(parts[0]),
                SpannableString(counts.toString()),
                SpannableString(parts[1])
            )
            // All three pieces get the same colour; only the middle piece, the count, is passed
            // true as the last flag.
            SpannableUtils.applyColoredBoldSpan(strings[0], getColor(R.color.color_347AFF), false)
            SpannableUtils.applyColoredBoldSpan(strings[1], getColor(R.color.color_347AFF), true)
            SpannableUtils.applyColoredBoldSpan(strings[2], getColor(R.color.color_347AFF), false)
            SpannableUtils.setSpannableText(binding.tvSelectCount, *strings)
            binding.llSelectCount.visibility = View.VISIBLE
        } else {
            binding.llSelectCount.apply {
                visibility = View.GONE
            }
            // Setting isChecked calls the box's OnCheckedChangeListener when the state changes, so
            // the SelectAllListener attached in initData runs.
            binding.cbSelectAll.isChecked = false
        }
    }

    /**
     * Shows the empty view when songList has no items, then recounts the selection so the box and
     * the label match the list.
     */
    fun refreshEmptyState() {
        if (songList.isEmpty()) binding.llEmpty.visibility = View.VISIBLE else binding.llEmpty.visibility = View.GONE
        updateSelectState()
    }

    /**
     * Example: three items with two selected give a count of 2, so the box is unchecked and the
     * label shows 2.
     */
    fun updateSelectState() {
        selectedCount = DEFAULT_VALUE
        songList.map { song ->

            if (song.select) selectedCount++
        }

        // With an empty list, 0 == 0 first checks the box; updateSelectedCountText(0) then takes
        // its else branch and unchecks it again.
        binding.cbSelectAll.isChecked = selectedCount == songList.size
        updateSelectedCountText(selectedCount)
    }

    /**
     * Gives an action button a vertical layout, the batch background and zero padding, and sets
     * its title colour and size.
     */
    fun styleSection(
        container: LinearLayout,
        title: AppCompatTextView
    ) {
        container.apply {

            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.bg_batch_operate)
            setPadding(
                DEFAULT_VALUE,
                DEFAULT_VALUE,
                DEFAULT_VALUE,
                DEFAULT_VALUE
            )
        }

        title.apply {
            setTextColor(getColor(R.color.color_1E1E1E))
            // getDimension already returns pixels, so the PX unit stops the size being scaled a
            // second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@BatchOperateActivity.resources.getDimension(R.dimen.metric_13)
            )
        }
    }

    companion object {
        /**
         * Zero, used as the starting count, the threshold for showing the label, and the padding
         * value.
         */
        private const val DEFAULT_VALUE = 0
    }
}
