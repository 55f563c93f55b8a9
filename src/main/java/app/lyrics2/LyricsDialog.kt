/*
 * Shows the current song's lyrics in a dialog and keeps the shown time moving with playback.
 * setCurrentSong, setPlayPosition and setPlayState supply the song, position and play state. A
 * 200-step tick advances a local position between those updates while checkSecond is checked.
 * refreshLyrics takes the text from the ViewModel's loaded lyrics, then a stored file, then the
 * audio file. With none of them it calls loadLyrics, which asks the ViewModel to search, and the
 * lyricsAvailable and lyricsByLine observers act on the result.
 */
package app.lyrics2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.ActionDispatcher
import app.ui.ViewClicks
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.LyricsEditActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.OnPlayClickListener
import prefs.PreferenceStore
import app.discover.ClickHandler
import app.discover.ProviderLambda
import app.factory.OnPositionChanged
import app.util.LyricsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.PlayerBinding
import app.files.PlayerActionFunction
import app.playlist3.ListSelectMode
import ads.delegate.BannerOrNativeDelegate
import app.media3.TrackModel
import app.controller.base.BaseControllerActivity
import app.playlist4.getHistoryDao

class LyricsDialog : DialogFragment(), View.OnClickListener {
    /**
     * Estimated position in the units the lyric view's updateTime takes. It is set by
     * setPlayPosition or a tapped line, and scrollLyrics adds 200 per tick while checkSecond is
     * checked.
     */
    var playPosition = 0L
    var song: TrackModel? = null
    lateinit var viewModel: PlayerViewModel
    lateinit var binding: PlayerBinding
    lateinit var bannerAd: BannerOrNativeDelegate
    /**
     * The stored lyricsData for the song, which refreshLyrics reads as a file path. It is empty
     * when there is no record or no activity.
     */
    var encodedLyrics: String = ""
    var lyricsText: String = ""
    var title: String = ""
    var artist: String = ""
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val dialog = BottomSheetViewHolder(context, PlayerActionFunction(1))
        binding = dialog.binding
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[PlayerViewModel::class.java]
        // A search that finds nothing, or cannot run, ends the loading state that loadLyrics
        // showed: the animation container hides and the bottom area shows again.
        viewModel.lyricsAvailable.observe(this) { available ->
            if (!available) {
                binding.shapeContainer.visibility = View.GONE
                binding.constraintBottom.visibility = View.VISIBLE
            }
        }
        // Any change to the loaded lyrics re-runs refreshLyrics, which looks up the current song's
        // entry.
        viewModel.lyricsByLine.observe(this) { refreshLyrics() }
        viewModel.lineSelectionStates.observe(this) {
            binding.shapeContainer.visibility = View.GONE
        }
        registerCallbacks()

        bannerAd = BannerOrNativeDelegate(binding.nativeAdView, requireActivity(), "player_banner", owner = lifecycle)

        binding.iconThird.setOnClickListener(this)
        binding.iconFirst.setOnClickListener(this)
        binding.lyricView.setIsDrawTranslation(false)
        // A tap on iconSecond runs a tick at once, which also restarts the 200 period.
        ViewClicks.setClickListener(binding.iconSecond) { _ ->
            scrollLyrics()
        }
        // Auto-scroll is on when the preference was never set. refreshLyrics applies the box's
        // state, so toggling the box lasts across refreshes.
        val isAutoScroll = PreferenceStore.getBoolean("autoScrollLyrics", true)
        binding.checkFirst.isChecked = isAutoScroll
        binding.checkFirst.setOnCheckedChangeListener { _, isChecked -> binding.lyricView.setAutoScroll(isChecked) }
        ViewClicks.setClickListener(binding.shapeLabel){ _ -> viewModel.refreshLyrics() }
        ViewClicks.setClickListener(binding.shapeTitle){ _ -> pickLyricsFile() }
        ViewClicks.setClickListener(binding.shapeButton){ _ -> openLyricsEditor() }
        binding.checkSecond.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        // Tapping a line moves the view there and makes that time the new base. Unchecking
        // checkSecond stops the tick from advancing past it until setPlayState checks the box
        // again.
        binding.lyricView.onPlayClickListener = OnPlayClickListener { time: Long ->
            binding.checkSecond.isChecked = false
            binding.lyricView.updateTime(time)
            playPosition = time
            return@OnPlayClickListener true
        }

        // Starts the tick loop one second after the dialog is built; each tick then reposts
        // itself.
        binding.lyricView.postDelayed(scrollTick, 1000)
        return dialog
    }

    private val scrollTick = Runnable { scrollLyrics() }

    fun scrollLyrics() {
        // Drops any queued tick, so a click-driven call and the loop never leave two loops
        // running.
        binding.lyricView.removeCallbacks(scrollTick)
        if (binding.checkSecond.isChecked) {
            binding.lyricView.updateTime(playPosition)
            // Example: with playPosition at 10000 the view shows 10000, and the next tick shows
            // 10200 unless setPlayPosition changes the value first.
            playPosition += 200
        }
        binding.lyricView.postDelayed(scrollTick, 200)
    }

    fun registerCallbacks() {
        // All three do nothing when the host activity is not a BaseControllerActivity.
        getPlayerHost()?.runOnController(ActionDispatcher(this, 10))
        getPlayerHost()?.runOnController { PlaybackStateCallback(this@LyricsDialog, 0).invoke(this) }
        getPlayerHost()?.runOnController { ClickHandler(this@LyricsDialog, 6).invoke(this) }
    }

    fun loadLyrics() {
        val currentSong = song
        if (currentSong != null) {
            // Swaps the bottom area for the loading animation; the lyricsAvailable observer
            // reverses this when the value turns false.
            binding.constraintBottom.visibility = View.GONE
            binding.shapeContainer.visibility = View.VISIBLE
            binding.lottieView.playAnimation()
            val model = viewModel
            // This Int is the key that refreshLyrics uses to read lyricsByLine, so both places
            // must convert the id the same way.
            val songId = currentSong.mediaStoreId.toInt()
            val songTitle = currentSong.title
            val songArtist = currentSong.artist
            val album = currentSong.album
            // Nothing to search for without a title or an artist
            if (songTitle.isEmpty() && songArtist.isEmpty()) {
                model.lyricsAvailable.value = false
            } else {
                // Runs in viewModelScope, so cancelling refreshJob does not stop the search.
                model.viewModelScope.launch {
                    model.searchLyrics(songTitle, songArtist, album, songId)
                }
            }
        }
    }

    fun getPlayerHost(): BaseControllerActivity<*, *>? {
        // Null when the dialog is detached or its activity is of another type.
        return activity as? BaseControllerActivity<*, *>
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 comes from pickLyricsFile and 1002 from openLyricsEditor; results other than
        // RESULT_OK are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.data?.let {
                // A document is accepted when the resolver reports text/plain or its path ends in
                // .lrc. That second test lets through .lrc files picked as
                // application/octet-stream.
                if (activity?.contentResolver?.getType(it) == "text/plain"
                    || it.path?.endsWith(".lrc") == true) {
                    lifecycleScope.launch {
                        FileUriLyricsLoader(this@LyricsDialog, it).load()
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.type_txt_lyrics_files), Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // The editor may have changed the stored lyrics, so they are read again.
            refreshLyrics()
        }
    }

    fun pickLyricsFile() {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "text/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The extra types let .lrc files without a text type be chosen; onActivityResult
            // checks the type again.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/plain", "application/octet-stream"))
            startActivityForResult(intent, 1001)
            SplashActivity.setEntryTag("lyrics")
        } catch (e: Exception) {
            e.toString()
        }
    }
    fun openLyricsEditor() {
        // songId is null when no song is set.
        startActivityForResult(Intent(context, LyricsEditActivity::class.java).putExtras(bundleOf("songId" to
            song?.mediaStoreId
        )), 1002)
    }
    /** The load refreshLyrics started last: a newer one cancels it, so an older load can't overwrite newer lyrics. */
    private var refreshJob: kotlinx.coroutines.Job? = null
    fun refreshLyrics() {
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            // Shows the bottom area before the early return, so it stays visible even when there
            // is no song.
            if (binding.constraintBottom.visibility != View.VISIBLE) {
                binding.constraintBottom.visibility = View.VISIBLE
            }
            val updatedSong = song ?: return@launch
            encodedLyrics = withContext(Dispatchers.IO) {
                // Empty when the activity is gone, the DAO is null, or no track has this id.
                getHistoryDao(activity ?: return@withContext "")?.getTrackByMediaStoreId(updatedSong.mediaStoreId)?.lyricsData ?: ""
            }
            // Lyrics loaded for this song (a picked file, the lyrics service) come first; the text of
            // another song is never reused.
            lyricsText = viewModel.lyricsByLine.value?.get(updatedSong.mediaStoreId.toInt()) ?: ""
            withContext(Dispatchers.IO) {
                if (lyricsText.isEmpty() && encodedLyrics.isNotEmpty()) {
                    // A path that is missing or is not a file gives empty text.
                    lyricsText = java.io.File(encodedLyrics).let { if (it.isFile) it.readText() else "" }
                }
                // Then stored lyrics. The audio file at song.path is read only when nothing is
                // loaded or stored, or decoding gives an empty result.
                if (lyricsText.isEmpty()) {
                    lyricsText = LyricsUtils.readLyrics(updatedSong.path)
                }
            }
            binding.lyricView.setAutoScroll(binding.checkFirst.isChecked)
            // With no text the controls hide and the group shows. The view still receives the
            // empty text, and loadLyrics then starts a search.
            if (lyricsText.isEmpty()) {
                binding.iconThird.visibility = View.INVISIBLE
                binding.iconFirst.visibility = View.INVISIBLE
                binding.iconSecond.visibility = View.INVISIBLE
                binding.checkFirst.visibility = View.INVISIBLE
                binding.group.visibility = View.VISIBLE
                binding.lyricView.visibility = View.GONE
                // The duration is multiplied by 1000 before it is passed; for example, 215 becomes
                // 215000.
                com.google.gson.internal.g_2.e(binding.lyricView, lyricsText, (updatedSong.duration * 1000L))
                loadLyrics()
            } else {
                binding.iconThird.visibility = View.VISIBLE
                binding.iconFirst.visibility = View.VISIBLE
                binding.iconSecond.visibility = View.VISIBLE
                binding.checkFirst.visibility = View.VISIBLE
                binding.group.visibility = View.GONE
                binding.lyricView.visibility = View.VISIBLE
                com.google.gson.internal.g_2.e(binding.lyricView, lyricsText, (updatedSong.duration * 1000L))
            }
        }
    }
    override fun onClick(v: View) {
        // iconThird opens a two-item menu with ids 1 and 2, whose selection, dismiss and show
        // events go to the callback classes. iconFirst opens the editor.
        if (v === binding.iconThird) {
            val model = ArrayList<ListSelectMode>()
            model.add(ListSelectMode(1, getString(R.string.more_to_check_lyrics)))
            model.add(ListSelectMode(2, getString(R.string.more_to_correct_lyrics)))
            val playListDialog = QueueSheetFragment(requireActivity())
            playListDialog.updateItems(model)
            playListDialog.onItemSelected = { LyricsOptionCallback(this, 0).invoke(it) }
            playListDialog.onDismissCallback = OnPositionChanged(this, 6)
            playListDialog.onShowCallback = ProviderLambda(this, 3)
            playListDialog.show()
        } else if (v === binding.iconFirst) {
            openLyricsEditor()
        }
    }
}
