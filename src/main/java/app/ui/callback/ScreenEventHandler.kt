/*
 * Runs one of fifteen fixed actions chosen by the integer given at construction, so one function
 * type can stand in for many different listeners. The receiver is cast to whatever type the chosen
 * case expects, and the invoke argument is cast to that case's input, such as a loaded list, a
 * clicked View, a descriptor builder or an image URL. A receiver or argument of the wrong type
 * fails with a ClassCastException when invoked. Both fields are fixed at construction, so each
 * instance always takes the same branch.
 */
package app.ui.callback

import kotlinx.coroutines.launch
import app.files.PlayerActionFunction as AdLoader2
import app.music.data.NewsInfoEntity as NativeTypeModel
import app.util.AnalyticsLogger
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import async.CoroutineLauncher
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.AlbumDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.NetworkGuideActivity
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import descriptors.DescriptorFactory
import descriptors.DescriptorKind
import app.lyrics2.SongOperateDialog
import app.discover.NewsFragment as HomeListFragment
import app.playlist4.getHistoryDao
import app.playlist4.PlaylistUtils
import app.home.SettingFragment as FragmentActivityRef
import app.home.MusicTabsFragment
import app.library.RoomHelper
import app.library.WidgetPinHelper
import app.folder.PlaylistFragment
import primitives.SettableStringSerializer
import serializers.PolymorphicTypeSerializer
import app.search.viewmodel.TrackInfoViewModel
import widget.ConfirmDialog

/** Shared callback whose behaviour is selected by [caseIndex]. */
class ScreenEventHandler(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Case 0 returns whatever dismiss returns, the default case returns the insert result, and
     * every other case returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> (receiver as ActionDialog).dismiss()
        1 -> {
            // A null list reaches the !! calls below and throws.
            val list = value as List<Nothing>?
            (receiver as HomeListFragment).apply {
                // The loading flag, message, and refresh spinner are reset before the data is
                // applied, so they clear on both branches.
                loading = false
                viewModel?.showMessage(null, false)
                binding.swipeRefresh.isRefreshing = false
                // When hasMore is set, the list replaces the current items. Otherwise it is
                // appended without clearing.
                if (hasMore) {
                    items.clear()
                    // Index 15 is counted in the list that already holds the first inserted entry.
                    // With 20 loaded items, the first entry goes in at 4 (21 items), then the
                    // second at 15 of those 21.
                    val firstPass = PlaylistUtils.insertItemAt(list!!, NativeTypeModel().apply {
                        viewType = 1
                        placement = "home_list_native"
                        backgroundResId = 2131099771
                    }, 4)
                    items.addAll(PlaylistUtils.insertItemAt(firstPass, NativeTypeModel().apply {
                        viewType = 1
                        placement = "home_list_native2"
                        backgroundResId = 2131099771
                    }, 15))
                } else {
                    items.addAll(list!!)
                }
                adapter.notifyDataSetChanged()
                // The empty-state view is only shown when no items remain after the update,
                // including the inserted entries.
                when {
                    items.isEmpty() -> {
                        binding.includedState.root.visibility = View.VISIBLE
                        binding.includedState.iconImage.setImageResource(2131231454)
                    }
                    else -> binding.includedState.root.visibility = View.GONE
                }
            }
            Unit
        }
        2 -> {
            (value as DescriptorBuilder).also {
                // The descriptor gets two elements, in this order: a string "type" and a
                // contextual "value".
                it.element("type", SettableStringSerializer.descriptor)
                // The serial name embeds the base class's simple name, so a base class Foo gives
                // "kotlinx.serialization.Polymorphic<Foo>".
                it.element("value", DescriptorFactory.buildDescriptor("kotlinx.serialization.Polymorphic<${(receiver as PolymorphicTypeSerializer).baseClass.simpleName}>", DescriptorKind.Contextual, emptyArray()))
                it.annotations = (receiver as PolymorphicTypeSerializer).annotations
            }
            Unit
        }
        3 -> {
            (value as List<Nothing>).also { (receiver as AlbumDetailActivity).setTracks(it, true) }
            Unit
        }
        4 -> {
            (value as List<Nothing>).also { (receiver as PlayListDetailActivity).apply {
                (binding as ui.binding.PlayerPanelBinding).artistText.text = getString(2131952130, it.size.toString())
                showSongs(it)
            } }
            Unit
        }
        5 -> {
            (value as List<Nothing>?).also { (receiver as ClassicPlaylistDetailActivity).apply {
                // The live data is set inside a coroutine on the activity's lifecycle scope. A
                // null list becomes an empty one.
                CoroutineLauncher.launch(lifecycleScope, null, null, { viewModel.songsLiveData.value = it ?: emptyList() }, 3)
            } }
            Unit
        }
        6 -> {
            (value as View).also { (receiver as SongOperateDialog).dismiss().also {
                val context = (receiver as SongOperateDialog).hostActivity
                context.startActivity(Intent(context, EqualizerActivity::class.java).putExtras(bundleOf()))
            } }
            Unit
        }
        7 -> {
            (value as View).also { (receiver as PlaylistFragment).onItemClick(3) }
            Unit
        }
        8 -> {
            (value as View).also { (receiver as NetworkGuideActivity).goNext() }
            Unit
        }
        // Case 9 sets the icon of the tab at position 2 from an image URL, or restores its static
        // icon when the URL is null.
        9 -> {
            val url = value as String?
            (receiver as MainActivity).apply {
                binding.tabLayout.apply {
                    for (index in 0 until tabCount) {
                        if (index == 2) {
                            // This assumes tabFragments iterates in the same order as the tabs, so
                            // that its third entry describes the third tab.
                            val entry = tabFragments.entries.elementAt(index)
                            val tab = getTabAt(index)
                            tab?.customView?.findViewById<ImageView>(R.id.iv)?.also {
                                // The URL is kept as the view's tag, so the view records which
                                // image was last requested.
                                it.tag = url
                                if (url == null) {
                                    // Any pending Glide load is cleared first, so it cannot
                                    // overwrite the static icon set next.
                                    Glide.with(this@apply).clear(it)
                                    // The selected or unselected icon is chosen from the tab's
                                    // current selection state. The same choice serves as the
                                    // placeholder while a URL loads.
                                    it.setImageResource(if (tab!!.isSelected) entry.key.selectedIconRes else entry.key.iconRes)
                                } else Glide.with(this@apply).load(url).placeholder(if (tab!!.isSelected) entry.key.selectedIconRes else entry.key.iconRes).into(it)
                            }
                            // Only index 2 is handled, so the loop stops there. With fewer than
                            // three tabs, nothing changes.
                            break
                        }
                    }
                }
            }
            Unit
        }
        10 -> {
            (value as View).also {
                (receiver as ConfirmDialog).dismiss()
                // The provider class is looked up by the dialog's widget type. A missing key
                // passes null on to requestWidgetPin.
                WidgetPinHelper.requestWidgetPin((receiver as ConfirmDialog).hostContext, WidgetPinHelper.widgetProviders.get((receiver as ConfirmDialog).widgetType) as Class<*>?)
            }
            Unit
        }
        11 -> {
            (value as String?)?.also { (receiver as MusicTabsFragment).apply {
                // When the song count is zero or negative, both labels are blanked and their
                // drawable padding is set to 0. Otherwise they show the given text with the
                // dimension padding.
                binding.countLabel.text = if ((viewModel as TrackInfoViewModel).songCount <= 0L) "" else it
                binding.toolbarCountLabel.text = if ((viewModel as TrackInfoViewModel).songCount <= 0L) "" else it
                val padding = if ((viewModel as TrackInfoViewModel).songCount > 0L) resources.getDimensionPixelSize(2131165695) else 0
                binding.toolbarCountLabel.compoundDrawablePadding = padding
                binding.countLabel.compoundDrawablePadding = padding
            } }
            Unit
        }
        12 -> {
            (value as View).also {
                // The click is logged before the action is sent. If the fragment has no base
                // activity, nothing is sent.
                AnalyticsLogger.logEvent("bottom_next_click")
                (receiver as MiniPlayerFragment).getBaseActivity()?.runOnController(AdLoader2(12))
            }
            Unit
        }
        13 -> {
            (value as View).also {
                (receiver as FragmentActivityRef).context?.let { context ->
                    context.startActivity(Intent(context, PlayListDetailActivity::class.java).putExtras(bundleOf("key_playlist_id" to 2L)))
                }
            }
            Unit
        }
        else -> getHistoryDao((receiver as RoomHelper).context).insertTrackList(ArrayList(value as List<Nothing>))
    }
}
