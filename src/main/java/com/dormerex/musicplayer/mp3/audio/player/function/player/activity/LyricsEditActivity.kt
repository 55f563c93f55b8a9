/*
 * Opens an editor prefilled with a track's lyrics, looked up by the "songId" extra.
 * createViewBinding must succeed first so that mViewBinding holds the text input. initViews then
 * loads the track off the main thread, picks the lyrics source, fills the input and raises the
 * keyboard. initData shows the subtitle view and routes its clicks to ActionDispatcher2.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.player.activity

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import app.actions.ActionDispatcher2
import app.controller.base.BindingActivity as ViewBindingActivity
import ui.binding.SearchBarBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media3.TrackModel
import app.playlist4.getHistoryDao
import app.ui.KeyboardFragments
import app.ads5.setOnClick
import app.util.LyricsUtils
import androidx.viewbinding.ViewBindings

class LyricsEditActivity : ViewBindingActivity<SearchBarBinding>() {

    companion object {
        const val NO_INDEX = 0
    }

    /**
     * Holds the track found in initViews; stays null until the lookup returns, and remains null
     * when no track matches the id.
     */
    var lyrics: TrackModel? = null

    override fun createViewBinding(): SearchBarBinding {
        val view = layoutInflater.inflate(2131558438, null, false)
        // The binding cannot work without the input view, so a layout lacking it fails right here
        // and names the missing id.
        val searchInput = ViewBindings.findChildViewById<AppCompatEditText>(view, 2131362608)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362608)
            )
        return SearchBarBinding(view as LinearLayout, searchInput)
    }

    override fun initViews() {
        // With no extras nothing loads and the input stays empty; if extras exist without
        // "songId", getLong returns 0 and that id is looked up.
        val id = intent.extras?.getLong("songId") ?: return
        lifecycleScope.launch {
            // The query runs on the IO dispatcher, and the result is assigned back on the main
            // thread where lifecycleScope launched.
            lyrics = withContext(Dispatchers.IO) {
                getHistoryDao(this@LyricsEditActivity).getTrackByMediaStoreId(id)
            }
            lyrics?.also {
                val text = it.attribute3
                // The saved lyrics file named by attribute3 wins when it still exists and is
                // non-blank after trimming; otherwise lyrics are read from the track's file path.
                val decode =
                    if (text.isNotEmpty()) File(text).let { if (it.isFile) it.readText() else "" }.trim() else ""
                val result = decode.ifEmpty {
                    LyricsUtils.readLyrics(it.path)
                }
                // When both sources yield empty text, the input is left blank and the keyboard is
                // not shown.
                if (result.isNotEmpty()) {
                    mViewBinding.searchInput.setText(result)
                    // Puts the cursor after the last character so editing continues at the end.
                    mViewBinding.searchInput.setSelection(result.length)

                    // Short wait before focusing the input and showing the keyboard
                    delay(500)
                    mViewBinding.searchInput.requestFocus()
                    KeyboardFragments.showKeyboard(this@LyricsEditActivity, mViewBinding.searchInput)
                }
            }
        }
    }

    override fun initData() {
        // If subtitleView is null, nothing is shown and no click handler is attached.
        subtitleView?.apply {
            visibility = View.VISIBLE
            text = resources.getString(2131951916)
            setOnClick(ActionDispatcher2(this@LyricsEditActivity, 20))
        }
    }
}
