/*
 * A single Function1 serves many screens. The integer caseId picks a branch in invoke. Each branch
 * casts target to the screen or widget it expects, and casts value to the argument its callback
 * delivers, such as a position, a list, a string, a controller or a flag. Most branches return
 * Unit; case 13 returns a one-element migration list and case 20 returns a Boolean. Several
 * branches build further dispatchers (UiActionHandler, PermissionResultHandler,
 * ClickActionHandler, SongPlayerEqualizerHandler) with their own case ids, so control continues
 * through those. A target that does not match its caseId fails with ClassCastException at the
 * cast.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.ads2.AdConfigCache
import app.artist.ArtistActions
import app.home.MusicTabsFragment
import app.home.SearchFragment
import app.home.SettingFragment
import app.library.UpdateHelper
import app.library.VersionCheckContinuation
import app.list.adapter.SingleActionAdapter
import app.lyrics2.AddPlaylistDialog
import app.ui.dialog.BottomPromptDialog as CreatePlaylistDialog
import app.lyrics2.LyricsDialog
import app.lyrics2.setCurrentSong
import app.media3.TrackModel
import androidx.media3.session.MediaController
import app.callback.ClickActionHandler
import app.base.PermissionResultHandler
import app.playlist3.OnlineSong as AllSongsEntity
import app.playlist3.BatchData
import app.playlist3.PlaylistItemMapper
import app.playlist4.MediaItemFactory
import app.prefs.ShareConfig
import app.search.viewmodel.FuzzyQueryMusicCoroutine
import app.song.tasks.SongPlayerEqualizerHandler
import app.ui.callback.PlaylistDetailView
import app.ui.dialog.BottomPromptDialog
import app.equalizer.list.PresetAdapter
import app.equalizer.list.TrackAdapter
import ui.binding.WebPageBinding
import androidx.lifecycle.ViewModelProvider
import app.player.vm.RemoveSongViewModel
import app.util.AnalyticsLogger
import app.util.DialogUtils
import app.util2.openUrlInBrowser
import ads.delegate.PageInterDelegate
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.base.layout.FixLayoutManager
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.ArtistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerIgnoreFolderActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongRemoveActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.LanguageActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.EraMusicActivity
import com.dormerex.musicplayer.mp3.audio.player.function.web.WebMiniActivity
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Objects
import com.bumptech.glide.Glide
import model.SelectableItem
import ui.binding.ListBinding

/** Runs one of several callbacks, chosen by [caseId], against [target]. */
public class ActionDispatcher(
    public val target: Any,
    public val caseId: Int
) : Function1<Any?, Any?> {
  /**
   * Ids 0 through 22 have their own branches, and every other id, negative ones included, falls to
   * the else branch that drives SongRemoveActivity.
   */
  public override fun invoke(value: Any?): Any? = when (caseId) {
      0 -> {
          // A null value leaves the state untouched. LiveData's postValue lets this branch run off
          // the main thread, because observers get the value later on the main thread.
          val isPlaying = value as Int?
          if (isPlaying != null) {
              (target as BaseFragment<*, *>).getActivityViewModel()?.musicState?.postValue(isPlaying)
          }
          Unit
      }
      1 -> {
          // The value must be a non-null Int. It indexes dialog.songs directly, so a position
          // outside the list throws before any selection changes or the dialog closes.
          val adapterPosition = value as Int
          val dialog = target as PlaylistDetailView
          // 首先取消所有选择状态
          dialog.songs.forEach { (it as SelectableItem).selected = false }

          // 设置当前选择项为选中
          (dialog.songs[adapterPosition] as SelectableItem).selected = true

          // 把选择状态更新到适配器
          dialog.binding.recyclerView.adapter?.notifyDataSetChanged()

          // 关闭对话框
          dialog.dismiss()
          Unit
      }
      2 -> {
          (target as SettingMainActivity).apply {
              // Inside apply, this is the settings activity, so it serves as both the Intent
              // context and the caller of startActivity.
              startActivity(Intent(this, LanguageActivity::class.java))
          }
          Unit
      }
      3 -> {
          (target as CompressSetActivity).finish()
          Unit
      }
      4 -> {
          val adapterPosition = value as Int
          val activity = target as ArtistDetailActivity
          // Only positions 1 and 2 have actions; any other position does nothing and still returns
          // Unit.
          when (adapterPosition) {
              1 -> {
                  val bottomPromptDialog = BottomPromptDialog(activity)
                  bottomPromptDialog.binding.hintText.setText(R.string.artist)
                  bottomPromptDialog.showPlaceholder()
                  val artistInfo = activity.artistInfo
                  // A missing artist or name shows an empty prompt instead of null.
                  bottomPromptDialog.setPromptText(artistInfo?.name ?: "")
                  bottomPromptDialog.limitInputLength()
                  // The entered text comes back through UiActionHandler case 6 with this activity
                  // as its target.
                  bottomPromptDialog.setTextCallback(UiActionHandler(activity, 6))
                  bottomPromptDialog.show()
              }

              2 -> ArtistActions.showMoreActions(activity)
          }
          Unit
      }
      5 -> {
          // Each track becomes its own BatchData row that wraps a one-item list, keyed by
          // mediaStoreId. For example, three tracks give three rows.
          val songs = value as List<TrackModel>
          val arrayList = ArrayList<BatchData>()
          songs.map {
              arrayList.add(BatchData(it.mediaStoreId, listOf(it), it.title, it.artist, it.coverArt))
          }

          val activity = target as BatchOperateActivity
          // The list is replaced in place, and refreshEmptyState runs after the adapter refresh so
          // it sees the new size.
          activity.songList.clear()
          activity.songList.addAll(arrayList)
          activity.adapter.notifyDataSetChanged()
          activity.refreshEmptyState()
          Unit
      }
      6 -> {
          val text = value as String
          val trim = text.trim()
          // Input made only of spaces, such as "   ", trims to empty and is ignored. Otherwise the
          // playlist title is set and saved.
          if (trim.toString().isNotEmpty()) {
              val activity = target as PlayListDetailActivity
              val playlist = activity.playlist
              playlist?.title = text
              playlist?.let {
                  // The save runs in the activity's lifecycle scope, so it is cancelled if the
                  // activity is destroyed first.
                  activity.lifecycle.coroutineScope.launch(
                      block = { activity.saveAndToast(activity, it) }
                  )
              }
          }
          Unit
      }
      7 -> {
          (target as SingleActionAdapter).onItemClickListener?.invoke(0)
          Unit
      }
      8 -> {
          val floatValue = value as Float
          (target as LyricViewX).apply {
              val start = animStartOffset
              val end = animTargetOffset
              // This is linear progress between the two offsets. With start 0, end 200 and value
              // 50 it gives 0.25. Equal offsets give 1, which avoids dividing by zero.
              animFraction = if (start == end) 1f else (floatValue - start) / (end - start)
              currentOffset = floatValue
              // The spring is retargeted only while no touch, drag or fling is active, so an
              // ongoing gesture is not overridden.
              if (!touchHelper.isTouching && !isDragging && !isFlinging) {
                  offsetSpring.animateTo(end)
              }
              invalidate()
          }
          Unit
      }
      9 -> {
          val listener = target as AddPlaylistDialog
          CreatePlaylistDialog(listener.activity).apply {
              // The name typed into the new dialog goes back through UiActionHandler case 8 with
              // this AddPlaylistDialog as target.
              setTextCallback(UiActionHandler(listener, 8))
          }.show()
          Unit
      }
      10 -> {
          val mediaItem = (value as MediaController).currentMediaItem
          // With no current media item the track is null, and that null is still stored and passed
          // to setCurrentSong.
          val track = if (mediaItem != null) MediaItemFactory.toTrack(mediaItem) else null
          val dialog = target as LyricsDialog
          dialog.song = track
          dialog.setCurrentSong(dialog.song)
          Unit
      }
      11 -> {
          (target as SplashActivity).run {
              openUrlInBrowser(this, "https://www.apphost.example/terms-service.html")
          }
          Unit
      }
      12 -> {
          (target as EraMusicActivity).onStartClick()
          Unit
      }
      13 -> {
          val context = value as Context
          // Builds a DataStore SharedPreferencesMigration for the preferences file named by the
          // ShareConfig, wrapped in a list.
          listOf(SharedPreferencesMigration(context, (target as ShareConfig).name))
      }
      14 -> {
          (target as MusicTabsFragment).run {
              // A fragment that is not attached to an activity does nothing.
              val hostActivity = activity ?: return@run
              if (!DialogUtils.hasPermissions(
                      MyApp.instance,
                      arrayOf("android.permission.READ_MEDIA_AUDIO")
                  )
              ) {
                  // Without the audio permission, a request is made with request code 4 and its
                  // result routed to PermissionResultHandler case 2. The early return skips the
                  // analytics event and the navigation.
                  DialogUtils.requestPermissions(
                      hostActivity,
                      arrayOf("android.permission.READ_MEDIA_AUDIO"),
                      null,
                      PermissionResultHandler(this, 2),
                      4
                  )
                  return@run
              }
              // The event is logged only when the permission is already held.
              AnalyticsLogger.logEvent("home_storage_click")
              hostActivity.startActivity(Intent(hostActivity, MusicSpaceActivity::class.java))
          }
          Unit
      }
      15 -> {
          val song = value as TrackModel?
          val fragment = target as MiniPlayerFragment
          val previous = fragment.currentSong
          // The cover is only reloaded when the song path changes
          val sameSong = previous?.coverArt == song?.coverArt
          // The field is updated even for null, but a null song changes no views.
          fragment.currentSong = song
          if (song != null) {
              val binding = fragment.binding
              // The title is rewritten on every call, even when the song is unchanged.
              binding.currentTime.text = song.title
              if (!sameSong) {
                  fragment.onSongClicked(song)
                  // If loading fails, Glide shows the error drawable instead of leaving the
                  // previous cover.
                  Glide.with(fragment).load(song.coverArt).error(2131232059).into(binding.albumArt)
              }
          }
          Unit
      }
      16 -> {
          val results = value as Map<String, List<AllSongsEntity>>
          // The map must hold at least one entry; an empty map throws NoSuchElementException here.
          // Its first key is the keyword these results belong to.
          val keyword = results.keys.first()
          val arrayList: List<AllSongsEntity>? = results[keyword]
          (target as SearchFragment).apply {
              // The online header text is blank when there are no results, so an empty search
              // shows no header.
              headerAdapter.headerText = if (arrayList.isNullOrEmpty()) "" else getString(R.string.search_online_header)
              headerAdapter.notifyDataSetChanged()
              // The old results are cleared before refilling. A null list for the keyword leaves
              // the results empty.
              filteredResults.clear()
              if (arrayList != null) {
                  filteredResults.addAll(arrayList.map { PlaylistItemMapper.toPlaylistItem(it) })
              }
              listAdapter.notifyDataSetChanged()
              updateEmptyState()
              val pending = pendingKeyword
              // If the user typed a different keyword while this search ran, a new search starts
              // for it and isSearching stays true. Otherwise searching ends, and an empty keyword
              // brings back the search history.
              if (pending.isNotEmpty() && keyword != pending) {
                  val searchViewModel = viewModel
                  searchViewModel.viewModelScope.launch(
                      block = { FuzzyQueryMusicCoroutine(pending, searchViewModel).run() }
                  )
              } else {
                  isSearching = false
                  if (pending.isEmpty()) {
                      showSearchHistory()
                  }
              }
          }
          Unit
      }
      17 -> {
          val activity = (target as SettingFragment).activity
          (activity as? MainActivity)?.run {
              // The check flag is set before the launch, and the check runs on Main in the
              // application scope, which outlives this fragment. Nothing happens unless the host
              // is MainActivity.
              UpdateHelper.checkEnabled = false
              MyApp.instance.appScope.launch(
                  Dispatchers.Main,
                  block = { VersionCheckContinuation.startCheck(null, resultLauncher) }
              )
          }
          Unit
      }
      18 -> {
          (target as WebMiniActivity).run {
              val url = (viewBinding as WebPageBinding).webView.url
              // A WebView with no loaded URL passes an empty string.
              showDomainDialog(url ?: "")
          }
          Unit
      }
      19 -> {
          Objects.toString(target as Activity)
          Unit
      }
      20 -> {
          val item = value as Pair<*, *>
          // Acts as a predicate: true when the pair's second element equals target under equals.
          item.second == target
      }
      21 -> {
          val isChecked = value as Boolean?
          (target as ScannerIgnoreFolderActivity).run {
              // A null flag does nothing.
              if (isChecked == null) return@run
              val existingAdapter = (binding as ListBinding).recyclerView.adapter as? PresetAdapter
              // The first call creates the adapter over excludedFolders and sets its click handler
              // (ClickActionHandler case 19) and layout manager. Later calls only refresh it.
              if (existingAdapter == null) {
                  val excludedFolders = viewModel.excludedFolders
                  val newAdapter = PresetAdapter(this, excludedFolders)
                  (binding as ListBinding).recyclerView.adapter = newAdapter
                  newAdapter.onItemClickListener = ClickActionHandler(this, 19) as (Int) -> Unit
                  (binding as ListBinding).recyclerView.layoutManager = FixLayoutManager(this)
              } else {
                  existingAdapter.notifyDataSetChanged()
              }
          }
          Unit
      }
      22 -> {
          val config = AdConfigCache.findWrapper("closeplayer_inter")
          if (config != null) {
              val activity = target as SongPlayerActivity
              // The interstitial shows only when a config for that placement is cached.
              // SongPlayerEqualizerHandler case 0 receives the follow-up for this activity.
              PageInterDelegate.show(activity, config, SongPlayerEqualizerHandler(activity, 0))
          }
          Unit
      }
      else -> {
          // A null flag does nothing.
          val isChecked = value as Boolean?
          (target as SongRemoveActivity).run {
              isChecked ?: return@run
              // The screen's list model (the one it loads) and the adapter its list holds.
              val viewModel = ViewModelProvider(this)[RemoveSongViewModel::class.java]
              var songAdapter = binding.itemList.adapter as TrackAdapter?

              binding.footerRow.visibility = if (viewModel.removeSongs.isEmpty()) View.VISIBLE else View.GONE
              binding.itemList.visibility = if (!viewModel.removeSongs.isEmpty()) View.VISIBLE else View.GONE

              val existingAdapter = songAdapter
              // The adapter is built once, with clicks routed to UiActionHandler case 18. Later
              // calls only notify it of changes.
              if (existingAdapter == null) {
                  val newAdapter = TrackAdapter(this, viewModel.removeSongs)
                  songAdapter = newAdapter
                  newAdapter.onItemClickListener = UiActionHandler(this, 18) as (Int) -> Unit
                  binding.itemList.layoutManager = FixLayoutManager(this)
                  binding.itemList.adapter = songAdapter
              } else {
                  existingAdapter.notifyDataSetChanged()
              }
          }
          Unit
      }
    }
}
