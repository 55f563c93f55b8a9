/*
 * Edits a track's title, album, artist and cover art, and guards against leaving with unsaved
 * changes. initData loads the track by the id in the intent from the history DAO on the IO
 * dispatcher, then fills the three inputs and loads the cover on the main thread. The cover view's
 * tag records which cover is shown, and operateConfirmationDialog compares it and the trimmed
 * inputs with the loaded track to decide whether to leave directly or ask first. Back presses from
 * the system key and from the toolbar both go through that check. Saving starts from the toolbar's
 * secondary text, which calls commitChanges.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.player.activity

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.frame.arch.view.shapeview.ShapeEditText
import app.callback.CallbackDispatcher
import app.library.EmptyTextWatcher
import ui.binding.EditTagBinding
import app.playlist4.getHistoryDao
import app.ui.dialog.MessageDialog
import edit.ArtistActions
import image.ImageLoadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media3.TrackModel
import app.ui.KeyboardFragments
import app.ui.ViewClicks
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class SongModifyActivity : ArtistActions(), TextView.OnEditorActionListener {

    companion object {
        /**
         * Intent extra holding the track id as a long; when it is absent, -1 is used for the
         * lookup.
         */
        const val EXTRA_SONG_ID = "song_id"
        const val companionCode = 0
    }

    /**
     * Stays null until initData's database lookup returns, and remains null if no track matches.
     */
    var songInfo: TrackModel? = null

    override val themeId: Int get() = 2131099769

    /**
     * The tag is set only inside onLoaded, so it names the cover that actually finished loading
     * and is what the unsaved-change check compares.
     */
    override fun loadCover(coverArtUri: String) {
        val view = viewBinding as EditTagBinding
        Glide.with(this).load(coverArtUri).placeholder(2131231530)
            .listener(object : ImageLoadListener<Drawable> {

                override fun onLoaded(resource: Drawable?) {
                    view.leftIcon.tag = coverArtUri
                    view.rightIcon.setImageResource(2131231531)
                }

            })
            .into(view.leftIcon)
    }

    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558447, null, false)
        var missingId = 2131362610
        val titleInput = ViewBindings.findChildViewById<View>(view, 2131362610) as ShapeEditText?
        if (titleInput != null) {
            missingId = 2131362611
            val artistInput = ViewBindings.findChildViewById<View>(view, 2131362611) as ShapeEditText?
            if (artistInput != null) {
                missingId = 2131362612
                val albumInput = ViewBindings.findChildViewById<View>(view, 2131362612) as ShapeEditText?
                if (albumInput != null) {
                    missingId = 2131362922
                    val leftIcon = ViewBindings.findChildViewById<View>(view, 2131362922) as AppCompatImageView?
                    if (leftIcon != null) {
                        missingId = 2131362923
                        val rightIcon = ViewBindings.findChildViewById<View>(view, 2131362923) as AppCompatImageView?
                        if (rightIcon != null) {
                            missingId = 2131363766
                            val labelText = ViewBindings.findChildViewById<View>(view, 2131363766) as AppCompatTextView?
                            if (labelText != null) {
                                missingId = 2131363772
                                val hintText = ViewBindings.findChildViewById<View>(view, 2131363772) as AppCompatTextView?
                                if (hintText != null) {
                                    return EditTagBinding(
                                        view as LinearLayout,
                                        titleInput,
                                        artistInput,
                                        albumInput,
                                        leftIcon,
                                        rightIcon,
                                        labelText,
                                        hintText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Consumes the back key-down so the activity does not close by default;
     * operateConfirmationDialog decides whether to finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            operateConfirmationDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Leaves directly when nothing was edited, otherwise asks before discarding the changes
    fun operateConfirmationDialog() {
        val view = viewBinding as EditTagBinding
        // Null tag and null coverArt both count as "", and the text is trimmed, so typing "Song A
        // " over "Song A" counts as unchanged. Each input is compared with the same track field
        // that initData wrote into it.
        if ((view.leftIcon.tag ?: "") == (songInfo?.coverArt ?: "") &&
            view.albumInput.text?.toString()?.trim() == songInfo?.title &&
            view.titleInput.text?.toString()?.trim() == songInfo?.album &&
            view.artistInput.text?.toString()?.trim() == songInfo?.artist) {
            finish()
            return
        }
        val dialog = MessageDialog(this)
        dialog.showSubtitle(2131952638)
        dialog.showMessageRes(2131951992)
        dialog.setPositiveButton(2131951913) {
            finish()
        }
        dialog.show()
    }

    override fun initData() {
        intent.extras?.let { extras ->
            val songId = extras.getLong(EXTRA_SONG_ID, -1L)
            lifecycleScope.launch {
                // The query runs on the IO dispatcher, and the code after it resumes on the main
                // thread, where views can be updated.
                songInfo = withContext(Dispatchers.IO) {
                    getHistoryDao(this@SongModifyActivity).getTrackByMediaStoreId(songId)
                }
                val binding = viewBinding as EditTagBinding

                songInfo?.let { song ->
                    if (song.coverArt.isNotEmpty()) {
                        Glide.with(this@SongModifyActivity).load(song.coverArt).placeholder(2131231530)
                            .listener(object : ImageLoadListener<Drawable> {

                                override fun onLoaded(resource: Drawable?) {
                                    // Records the original cover so an untouched screen passes the
                                    // unchanged check.
                                    binding.leftIcon.tag = song.coverArt
                                }

                            })
                            .into(binding.leftIcon)
                    }

                    binding.albumInput.setText(song.title)
                    binding.titleInput.setText(song.album)
                    binding.artistInput.setText(song.artist)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        val binding = viewBinding as EditTagBinding
        secondaryText?.let { text ->
            text.visibility = View.VISIBLE
            text.text = text.resources.getString(2131951916)
            ViewClicks.setSafeClickListener(text) { commitChanges() }
        }
        // The left icon's click is handed to CallbackDispatcher with code 21.
        ViewClicks.setSafeClickListener(binding.leftIcon, CallbackDispatcher(this, 21))
        ViewClicks.setSafeClickListener(binding.rightIcon) {
            loadCover("")
        }
        // Only the first two inputs get live counters; the artist input has none. Typing "Hello"
        // shows "5/50"; the watchers show the count but do not stop longer input.
        binding.albumInput.addTextChangedListener(TitleLengthWatcher(binding))
        binding.titleInput.addTextChangedListener(SecondaryLengthWatcher(binding))

        binding.albumInput.setOnEditorActionListener(this)
        binding.titleInput.setOnEditorActionListener(this)
        binding.artistInput.setOnEditorActionListener(this)
        setBackClickListener { operateConfirmationDialog() }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // IME_ACTION_DONE hides the keyboard and consumes the event; any other action returns
        // false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardFragments.hideKeyboard(this)
            return true
        }
        return false
    }
}


private class TitleLengthWatcher(private val view: EditTagBinding) : EmptyTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        view.hintText.text = s.toString().length.toString() + "/50"
    }
}

private class SecondaryLengthWatcher(private val view: EditTagBinding) : EmptyTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        view.labelText.text = s.toString().length.toString() + "/50"
    }
}
