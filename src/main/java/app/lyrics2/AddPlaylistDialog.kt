package app.lyrics2

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionDispatcher
import app.callbacks2.WidgetQueryFunction
import app.controller.base.BaseBindingDialog
import app.media3.PlayListModel
import app.media3.SongRecord
import app.media3.TrackModel
import app.playlist4.getPlaylistDao
import app.playlist4.getSongDao
import app.ui.UiUtils
import app.ui.ViewClicks
import com.dormerex.musicplayer.mp3.audio.player.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.ShapeRecyclerItemBinding
import kotlin.coroutines.Continuation

/**
 * Sheet that adds [songs] to a playlist. Its list starts with a "new playlist" row (it opens the
 * name dialog, base ActionDispatcher kind 9, whose result runs [AddTrackCoroutine]); the other rows
 * are the saved playlists, and tapping one runs [AdapterClickCoroutine] (as MultiActionHandler kind 1 does).
 * After an add the sheet closes and [onAdded] runs.
 */
class AddPlaylistDialog(activity: FragmentActivity, val onAdded: (() -> Unit)?) :
    BaseBindingDialog<ShapeRecyclerItemBinding>(activity, WidgetQueryFunction(2)) {

    /** The songs to add; the caller fills it before showing the sheet. */
    val songs = ArrayList<TrackModel>()

    /** The saved playlists, in the order the rows show them (after the "new playlist" row). */
    val playlists = ArrayList<PlayListModel>()

    private val adapter = RowAdapter()

    override fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { getSongDao(activity).getAll() }
            playlists.clear()
            playlists.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    /** Adds [songs] to [playlist] (off the main thread), then closes the sheet and reports it. */
    suspend fun addSongsTo(playlist: PlayListModel) {
        val context = activity
        withContext(Dispatchers.IO) {
            val dao = getPlaylistDao(context)
            for (song in songs) {
                dao.insert(SongRecord(song.mediaStoreId, playlist.id))
            }
        }
        UiUtils.showToast(context, context.getString(R.string.add_to_playlist_done, playlist.title))
        dismiss()
        onAdded?.invoke()
    }

    /** Row [position] of the saved playlists was tapped: the songs go into that playlist. */
    class AdapterClickCoroutine(
        private val position: Int,
        private val activity: FragmentActivity,
        private val dialog: AddPlaylistDialog,
        completion: Continuation<*>?,
    ) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
        private val block: suspend CoroutineScope.() -> Unit = {
            dialog.playlists.getOrNull(position)?.let { dialog.addSongsTo(it) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
            (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
    }

    /** A name was entered for a new playlist: it is made (or found by that name) and gets the songs. */
    class AddTrackCoroutine(
        private val dialog: AddPlaylistDialog,
        private val name: String,
        completion: Continuation<*>?,
    ) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
        private val block: suspend CoroutineScope.() -> Unit = {
            val dao = getSongDao(dialog.activity)
            val playlist = withContext(Dispatchers.IO) {
                dao.getPlaylistByName(name) ?: PlayListModel(0L, name).also { it.id = dao.insertPlaylist(it) }
            }
            withContext(Dispatchers.Main) { dialog.addSongsTo(playlist) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
            (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
    }

    /** The "new playlist" row, then one text row per saved playlist. */
    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = playlists.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as TextView
            if (position == 0) {
                row.setText(R.string.add_to_playlist_new)
                ViewClicks.setOnClick(row, ActionDispatcher(this@AddPlaylistDialog, 9))
            } else {
                row.text = playlists[position - 1].title
                ViewClicks.setOnClick(row) {
                    // As MultiActionHandler kind 1 does: the add runs in the sheet's own scope.
                    val click = AdapterClickCoroutine(holder.bindingAdapterPosition - 1, activity, this@AddPlaylistDialog, null)
                    @Suppress("UNCHECKED_CAST")
                    lifecycleScope.launch(block = click as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
