/*
 * Lists tracks with ad rows mixed in, and marks the track that is playing now. The adapter
 * remembers the current song, whether playback counts as running, and the row index where that
 * song was last seen. setCurrentSong and setPlaying change those values and redraw only the
 * affected rows, while onBindViewHolder reads them to give the current row a gradient, a selected
 * background and, when playing, the animation and action button. A search keyword, when set, is
 * colored in the title and artist text through highlight. submitList replaces the rows in the
 * shared list and redraws all of them.
 */
package app.list.adapter

import android.annotation.SuppressLint
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.controller.base.BaseMediaAdapter
import app.media3.TrackModel
import app.playlist4.MediaItemFactory
import app.recycler.base.BindingViewHolder
import app.ui.ViewClicks
import com.airbnb.lottie.LottieAnimationView
import com.frame.arch.view.shapeview.ShapeTextView
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView
import com.dormerex.musicplayer.mp3.audio.player.databinding.ItemSongNativeStyleBinding
import com.dormerex.musicplayer.mp3.audio.player.databinding.LayoutSongItemBinding
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import images.ImageLoader2
import androidx.viewbinding.ViewBindings

class SongAdapter(
    host: FragmentActivity,
    private val songs: List<TrackModel>
) : BaseMediaAdapter(host, songs) {

    /**
     * Text to color in each row; null or empty colors nothing. Rows change only when they are next
     * bound, because setting this triggers no redraw.
     */
    var keyword: String? = null

    /**
     * Starts from the playback session if one exists, and null otherwise, so the first bind can
     * mark the right row before any setCurrentSong call.
     */
    private var currentSong: TrackModel? = PlaybackService.sCurrentSession?.let { MediaItemFactory.toTrack(it) }
    private var playing: Boolean = PlaybackService.isServiceRunningFlag
    /**
     * Row of the current song, or -1 when unknown; it is set both by setCurrentSong and by
     * onBindViewHolder when a bound row matches.
     */
    private var currentIndex = -1

    /**
     * Colors every case-insensitive match of keyword, taken as plain text. Example: keyword "lo" in
     * "Hello Lol" colors [3,5) and [6,8). A null s gives an empty, unstyled string.
     */
    fun highlight(s: String?): SpannableString {
        val str = s ?: ""
        val sp = SpannableString(str)
        // A local copy lets the null and empty check smart-cast and keeps one value for the whole
        // loop.
        val keyword = keyword
        if (!keyword.isNullOrEmpty() && !s.isNullOrEmpty()) {
            val regex = Regex(Regex.escape(keyword), RegexOption.IGNORE_CASE)
            regex.findAll(s).forEach {
                sp.setSpan(
                    ForegroundColorSpan(host.getColor(R.color.primary)),
                    it.range.first,
                    it.range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return sp
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentSong(p: TrackModel?) {
        // Returns early when the media id is unchanged, including when both songs are null.
        if (currentSong?.mediaStoreId == p?.mediaStoreId) return
        currentSong = p

        // Playback state is read again on every song change, so the new row draws with the current
        // running flag.
        playing = PlaybackService.isServiceRunningFlag

        // When p is null or not in songs, only the old row is rebound and currentIndex becomes -1.
        val cst = songs.withIndex().firstOrNull { (p != null && it.value.mediaStoreId == p.mediaStoreId) }

        if (cst != null) {
            cst.let {
                // Example: with currentIndex 3 and the new song at index 7, rows 3 and 7 are
                // rebound and currentIndex becomes 7; if the song is found at the index already
                // held, that one row is rebound once.
                if (currentIndex == it.index) {
                    if (currentIndex > -1)
                        notifyItemChanged(currentIndex)
                } else {
                    if (currentIndex > -1)
                        notifyItemChanged(currentIndex)
                    if (it.index > -1)
                        notifyItemChanged(it.index)

                }
                currentIndex = it.index
            }
        } else {
            if (currentIndex > -1)
                notifyItemChanged(currentIndex)
            currentIndex = -1
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPlaying(q1: Boolean) {
        // Nothing is redrawn when the flag is unchanged; when currentIndex is -1 the flag is only
        // stored and shows at the next bind.
        if (playing == q1) return
        playing = q1

        if (currentIndex > -1)
            notifyItemChanged(currentIndex)
    }

    /**
     * The gradient runs from 0 to the text's width plus padding, known before layout.
     */
    fun setTextGradient(view: AppCompatTextView, b: Boolean) {
        // The shader stays on the view's paint until a call with false clears it, so bind calls
        // this for both cases on recycled views.
        try {
            if (b) {
                val textShader: Shader = LinearGradient(
                    0f, 0f, view.paddingLeft + view.paint.measureText(view.text.toString()) + view.paddingRight, 0f,
                    intArrayOf(
                        host.getColor(R.color.gradient_1),
                        host.getColor(R.color.gradient_2)
                    ),
                    null, Shader.TileMode.CLAMP
                )
                view.paint.shader = textShader
                view.invalidate()
                view.setTextColor(host.getColor(R.color.gradient_1))
            } else {
                view.paint.shader = null
                view.invalidate()
                view.setTextColor(host.getColor(R.color.txt_title_color))
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun getItemCount(): Int = songs.size

    override fun getItemViewType(position: Int): Int = songs[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = (holder as BindingViewHolder<*>).binding
        when (binder) {
            is LayoutSongItemBinding -> {
                val song = songs[position]

                // View type 0 rows hide the count text and use the album placeholder; type 2, the
                // other type sharing this layout, shows the count with the playlist placeholder.
                when (song.viewType) {
                    0 -> {
                        binder.countText.visibility = View.GONE
                        ImageLoader2.loadImage(binder.artwork, song.coverArt, R.drawable.ic_album, 0)
                    }

                    else -> {
                        binder.countText.visibility = View.VISIBLE
                        ImageLoader2.loadImage(binder.artwork, song.coverArt, R.drawable.ic_playlist, 0)
                    }
                }

                ViewClicks.bind(binder.root, PositionCallback(this, position))

                val track = currentSong
                val actionButton = binder.actionButton
                val animation = binder.animation
                val title = binder.titleText
                val gradient = binder.durationText
                val container = binder.container

                // Matching is by mediaStoreId, not by object identity, so a track built from the
                // playback session matches the list entry; binding the match also records its
                // position in currentIndex.
                if (track?.mediaStoreId == song.mediaStoreId) {
                    currentIndex = position

                    setTextGradient(gradient, true)
                    setTextGradient(title, true)

                    container.setBackgroundResource(R.drawable.item_bg_selected)

                    // While paused, the current row keeps its gradient and background but hides
                    // the animation and button; INVISIBLE keeps their space, so the row does not
                    // shift.
                    if (playing) {
                        animation.visibility = View.VISIBLE
                        actionButton.visibility = View.VISIBLE
                    } else {
                        animation.visibility = View.INVISIBLE
                        actionButton.visibility = View.INVISIBLE
                    }
                } else {
                    // Rows that are not current reset every marker, since a recycled holder may
                    // still carry the look of the current row.
                    setTextGradient(gradient, false)
                    setTextGradient(title, false)

                    container.setBackgroundResource(R.color.background)

                    animation.visibility = View.INVISIBLE
                    actionButton.visibility = View.INVISIBLE
                }

                // Both texts pass through highlight, so keyword matches are colored in the title
                // and the artist.
                gradient.text = highlight(song.title)
                title.text = highlight(song.artist)
            }

            is ItemSongNativeStyleBinding -> {
                // styleIndex is used as a color resource id; when it is null, the card keeps
                // whatever color the recycled view had.
                songs[position].styleIndex?.let {
                    binder.nativeAd.binding.includedLayout.cardView.setCardBackgroundColor(host.getColor(it))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Types 0 and 2 share the song layout and differ only in binding; every other type
            // becomes a native ad frame.
            0, 2 -> {
                val view = host.layoutInflater.inflate(R.layout.layout_song_item, parent, false)
                // Holds the id of the view being looked up, so a failure names the missing one
                var missingId = R.id.fl_song_bg
                val container = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                if (container != null) {
                    missingId = R.id.iv_song_cover
                    val artwork = ViewBindings.findChildViewById<ImageFilterView>(view, missingId)
                    if (artwork != null) {
                        missingId = R.id.iv_song_playing
                        val animation = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId)
                        if (animation != null) {
                            missingId = R.id.tv_artist
                            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                            if (titleText != null) {
                                missingId = R.id.tv_current
                                val actionButton = ViewBindings.findChildViewById<ShapeTextView>(view, missingId)
                                if (actionButton != null) {
                                    missingId = R.id.tv_name
                                    val durationText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                                    if (durationText != null) {
                                        missingId = R.id.tv_tag
                                        val countText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                                        if (countText != null) {
                                            val root = view as LinearLayout
                                            val binder = LayoutSongItemBinding(
                                                root, container, artwork, animation,
                                                titleText, actionButton, durationText, countText
                                            )
                                            return BindingViewHolder(binder)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId names the first view not found, in lookup order; for example, a layout
                // without tv_tag fails naming tv_tag after the other six were found.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val view = host.layoutInflater.inflate(R.layout.item_song_native_style, parent, false)
                val nativeAd = ViewBindings.findChildViewById<Native2StyleView>(view, R.id.ad_native_view)
                if (nativeAd == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.ad_native_view)
                    )
                }
                val layout = view as FrameLayout
                // The native ad view is kept in the binding so that bind can recolor its card.
                val binder = ItemSongNativeStyleBinding(layout, nativeAd, layout)
                return BindingViewHolder(binder)
            }
        }
    }

    /**
     * Shows [list]: the adapter's own list (the host's, shared by reference) is refilled with it,
     * then every row is redrawn.
     */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<TrackModel>) {
        // songs is typed read-only, so it is refilled only when it is really mutable; the identity
        // check stops clear() from emptying list when the caller passes the same object.
        val own = songs as? MutableList<TrackModel>
        if (own != null && own !== list) {
            own.clear()
            own.addAll(list)
        }
        // The whole list is redrawn; currentIndex is left as it is and set again when a row
        // matching the current song is bound.
        notifyDataSetChanged()
    }
}
