package app.screen

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.controller.base.BaseControllerActivity
import app.media3.TrackModel
import app.ui.base.StatusViewModel

/**
 * Base of the library screens that show tracks and can give an artist, album or playlist a new
 * cover: detail pages, the player and the tag editor. It turns the controller callbacks into the
 * screen hooks ([onTrackItemTransition], [onIsPlayingChanged]), owns the gallery picker and hands
 * a picked image to [onImagePicked] (or to a one-off callback set by a dialog).
 */
abstract class ArtistActions<VM : StatusViewModel, VB : ViewBinding> : BaseControllerActivity<VM, VB>() {

    /** The activity lifecycle, under the field name the Java screens read. */
    @JvmField
    val w: Lifecycle = lifecycle

    /** Set by a dialog before it opens the picker: gets the picked Uri once, instead of the hooks. */
    var onImagePicked: ((Uri?) -> Any?)? = null

    /** Opens the system photo picker; the result goes to [deliverPickedImage]. */
    val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { deliverPickedImage(it) }

    fun deliverPickedImage(uri: Uri?) {
        val callback = onImagePicked
        if (callback != null) {
            onImagePicked = null
            callback(uri)
            return
        }
        // A cancelled pick gives null and changes nothing.
        if (uri != null) onImagePicked(uri.toString())
    }

    /** A picked cover image; the default passes it on to [setOnImagePickResult]. */
    open fun onImagePicked(imagePath: String) {
        setOnImagePickResult(imagePath)
    }

    open fun setOnImagePickResult(path: String) {}

    /** The screen's layout, in the form the Java detail base writes it. */
    open fun createBinding(): ViewBinding =
        throw IllegalStateException("${javaClass.name} overrides neither createBinding nor createViewBinding")

    @Suppress("UNCHECKED_CAST")
    override fun createViewBinding(): VB = createBinding() as VB

    /** Registers the screen's extra observers along with the base ones. */
    override fun observeUiState() {
        super.observeUiState()
        observeData2()
    }

    /** Reads the intent, then registers the observers that need it. */
    override fun initData() {
        super.initData()
        loadFromIntent()
        bindObservers()
    }

    open fun loadFromIntent() {}
    open fun bindObservers() {}
    open fun observeData2() {}

    /** The "more" button of a detail page. */
    open fun setMoreClick() {}

    /** Detail pages answer true; the mini player and the ads look at it. */
    open fun isDetailScreen(): Boolean = false

    /** Whether the detail list gets its extra row, its ad divider and its banner. */
    open val isUseExtraAdapter: Boolean get() = false
    open val isShowAdDivider: Boolean get() = true
    open val isShowBannerAd: Boolean get() = true

    override fun onTrackUpdated(track: TrackModel) {
        super.onTrackUpdated(track)
        onTrackItemTransition(track)
    }

    open fun onTrackItemTransition(track: TrackModel) {}

    override fun onPlayingStateChanged(isPlaying: Boolean) {
        super.onPlayingStateChanged(isPlaying)
        onIsPlayingChanged(isPlaying)
    }

    open fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * Shows the header image (a resource id, Uri, path or URL) and whether the header's add
     * button shows; placeholderResId stands in while the image loads or when it fails.
     */
    fun bindHeader(headerImageResId: Any?, showAddButton: Boolean = false, placeholderResId: Int = 2131232059) {
        app.detail.BaseDetailActivity.bindHeader(this as app.detail.BaseDetailActivity<*>, headerImageResId, showAddButton, placeholderResId, 0)
    }

    /** Loads a cover into the header views, as [loadCoverImage] does. */
    fun loadImage(url: Any?, imageView: ImageFilterView?, background: AppCompatImageView?, errorRes: Int) {
        loadCoverImage(url, imageView, background, errorRes)
    }

    companion object {
        /** Opens the photo picker of a cover-editing screen. */
        @JvmStatic
        fun pickCoverImage(activity: ArtistActions<*, *>) {
            activity.pickImageLauncher.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
            )
        }

        /** The album page's "change cover" row. */
        @JvmStatic
        fun handleAlbumAction(activity: ArtistActions<*, *>) = pickCoverImage(activity)

        /** The artist page's "change picture" row. */
        @JvmStatic
        fun showMoreActions(activity: ArtistActions<*, *>) = pickCoverImage(activity)
    }
}
