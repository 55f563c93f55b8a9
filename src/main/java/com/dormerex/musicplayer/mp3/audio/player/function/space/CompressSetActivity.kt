/*
 * Screen that shows one track's details and lets the user pick an output format and a quality
 * level before compressing it. initData loads the track by the "songId" extra on an IO thread,
 * fills the header views and writes size estimates into the option labels. initView wires the back
 * button, the start button and the check listeners that keep the format pair and the three quality
 * buttons mutually exclusive. showDialog keeps one progress dialog per activity in the private
 * dialog field and finishes the activity when that dialog reports done.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.space

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.frame.arch.view.shapeview.ShapeTextView
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import ads.delegate.BannerOrNativeDelegate
import app.util.AnalyticsLogger
import app.controller.base.BaseControllerActivity
import app.files.MediaFileUtils
import ui.binding.CompressSetBinding
import db.historyDao
import dialogs.CompressDialog
import ext.click
import imageload.loadImage
import app.media3.TrackModel
import utils.formatFileSize

class CompressSetActivity : BaseControllerActivity<MediaFileUtils, CompressSetBinding>() {

    private var dialog: CompressDialog? = null

    companion object {
        const val DEFAULT_ID = 0
        /**
         * Creates the dialog only on the first call and reuses it afterwards, so repeated calls
         * keep the first title and songId. It calls show only when the dialog is not already
         * visible. The non-null assertion holds because the field was just set if it was null.
         */
        fun showDialog(activity: CompressSetActivity, title: String, songId: String?): CompressDialog {
            if (activity.dialog == null) {
                activity.dialog = CompressDialog(activity) { }.apply {
                    viewBind.textView.text = title
                    mSongId = songId
                    viewBind.shapeText.setText(R.string.compressing)
                    // Finishing here closes the settings screen once the dialog signals
                    // completion.
                    onDoneAction = { activity.finish() }
                }
            }
            if (activity.dialog?.isShowing == false) {
                activity.dialog?.show()
            }
            return activity.dialog!!
        }
    }

    /**
     * Looks up each required child in a fixed order and updates id before each lookup. The first
     * null result leaves the run block early, which skips the return and falls through to the
     * exception below.
     */
    override fun createViewBinding(): CompressSetBinding {
        val view = layoutInflater.inflate(2131558433, null, false)
        var id = 2131362438
        run {
            val ibBack = ViewBindings.findChildViewById<ShapeTextView>(view, id) ?: return@run
            id = 2131362637
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = 2131362947
            val ivCover = ViewBindings.findChildViewById<ImageFilterView>(view, id) ?: return@run
            id = 2131363302
            val nativeBanner = ViewBindings.findChildViewById<NativeOrBannerView>(view, id) ?: return@run
            id = 2131363383
            val rbBestQuality = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = 2131363384
            val rbWav = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = 2131363385
            val rbSaveSpace = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = 2131363386
            val rbNormalQuality = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = 2131363387
            val rbMp3 = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = 2131363673
            val tvArtist = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363674
            val tvInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363713
            val tvCurrentSize = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363720
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            return CompressSetBinding(
                view as LinearLayoutCompat, ibBack, adContainer, ivCover, nativeBanner,
                rbBestQuality, rbWav, rbSaveSpace, rbNormalQuality, rbMp3,
                tvArtist, tvInfo, tvCurrentSize, tvTitle
            )
        }
        // Reached only when a required view is missing; id holds the one not found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Stays null until the database lookup in initData finishes, and stays null if no row matches
     * the id.
     */
    var song: TrackModel? = null

    /**
     * Logs the screen event and attaches the banner before the track loads. A missing "songId"
     * extra reads as 0 through Bundle.getLong. A null extras bundle skips loading entirely. The
     * lookup runs on Dispatchers.IO and the view updates resume on the main thread inside
     * lifecycleScope, so they are cancelled if the activity is destroyed first.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        AnalyticsLogger.logRemoteEvent("storage_compress_comfirm_show")

        BannerOrNativeDelegate(viewBinding.nativeBanner, this, "subpage_banner")
        intent.extras?.let { extras ->
            val songId = extras.getLong("songId")
            lifecycleScope.launch {
                song = withContext(Dispatchers.IO) {
                    historyDao.getSongById(songId)
                }
                song?.let { item ->
                    viewBinding.apply {
                        ivCover.loadImage(item.albumArt, 2131232059, 0)
                        tvTitle.text = item.title
                        tvArtist.text = item.artist
                        // Takes the text after the last dot and upper-cases it, so "/x/song.mp3"
                        // gives "MP3" followed by the formatted size; a path with no dot gives an
                        // empty prefix.
                        tvInfo.text = item.path.substringAfterLast('.', "").uppercase() + " " + item.size.formatFileSize()

                        // The check ignores case, so ".WAV" also counts. Any other format dims and
                        // disables the WAV option and the current-size line, then preselects MP3
                        // with normal quality.
                        val isWav = item.path.endsWith(".wav", true)
                        if (isWav) {
                            rbWav.isChecked = true
                        } else {
                            rbWav.alpha = 0.2f
                            tvCurrentSize.alpha = 0.2f
                            rbWav.isEnabled = false
                            rbMp3.isChecked = true
                            rbNormalQuality.isChecked = true
                        }

                        // Duration in minutes, rounded to one decimal
                        val dur = BigDecimal((item.duration / 60.0f).toDouble())
                            .setScale(1, RoundingMode.HALF_UP)
                            .toFloat()
                        // The current-size estimate is 45% of the file size, so 10,000,000 bytes
                        // is shown as the formatted 4,500,000.
                        tvCurrentSize.text =
                            getString(
                                R.string.compress_estimate_1,
                                (item.size * 0.45).toLong().formatFileSize()
                            )
                        // 1024 squared is 1,048,576, applied per minute of duration. For a
                        // 245-second track, dur rounds 4.083 up to 4.1, so best quality subtracts
                        // about 2 × 4.1 × 1,048,576 ≈ 8,598,323 bytes from the size.
                        val f = 1024f
                        rbBestQuality.text =
                            getString(
                                R.string.compress_estimate_64,
                                (item.size - (2 * dur * f * f).toLong())
                                    .formatFileSize()
                            )
                        // Uses the same scale in double. Normal quality subtracts about 4.1 × 1.5
                        // × 1,048,576 ≈ 6,448,742 bytes in the 245-second example, and save space
                        // below subtracts about 4,299,162.
                        val d = 1024.0
                        rbNormalQuality.text =
                            getString(
                                2131952472,
                                (item.size - (dur * 1.5 * d * d).toLong())
                                    .formatFileSize()
                            )
                        rbSaveSpace.text =
                            getString(
                                2131952466,
                                (item.size - (1 * dur * f * f).toLong()).formatFileSize()
                            )
                    }
                }
            }

        }
    }

    /**
     * The start button is not part of the binding, so it is fetched from the root by id and passed
     * to ClickActionHandler with code 4.
     */
    override fun initView() {
        viewBinding.apply {
            ibBack.click {
                finish()
            }
            root.findViewById<android.view.View>(R.id.tv_compress_start).click { app.callback.ClickActionHandler(this@CompressSetActivity, 4).invoke(it) }

            // Checking MP3 clears WAV by hand, since the two buttons do not enforce exclusivity
            // themselves, and picks the normal quality when no quality is picked.
            rbMp3.setOnCheckedChangeListener(app.compress.CompressTypeCheckListener(this@CompressSetActivity))
            // Only the checked event acts. Unchecking MP3 here fires the MP3 listener with false
            // rather than looping back.
            rbWav.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    rbMp3.isChecked = false
                }
            }

            // The three quality listeners act only when a button becomes checked, so each one
            // clears the other two. The resulting unchecked events do nothing, which stops the
            // listeners from calling each other in a loop.
            rbSaveSpace.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    rbBestQuality.isChecked = false
                    rbNormalQuality.isChecked = false
                }
            }

            rbBestQuality.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    rbSaveSpace.isChecked = false
                    rbNormalQuality.isChecked = false
                }
            }
            rbNormalQuality.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    rbBestQuality.isChecked = false
                    rbSaveSpace.isChecked = false
                }
            }
        }
    }
}
