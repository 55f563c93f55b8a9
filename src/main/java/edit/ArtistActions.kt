package edit

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.actions.UiActionHandler
import app.controller.base.ViewBindingActivity
import app.ui.base.StatusViewModel

/**
 * Base of the tag editor: a track screen whose toolbar takes the colour [themeId], whose
 * secondary toolbar text is the save action, and whose picked or reset cover goes to [loadCover].
 */
abstract class ArtistActions : app.screen.ArtistActions<StatusViewModel, ViewBinding>() {

    /** Colour resource of the toolbar. */
    abstract val themeId: Int

    /** Shows the cover at coverArtUri; an empty string restores the default cover. */
    abstract fun loadCover(coverArtUri: String)

    override val toolbarColor: Int
        get() = getColor(themeId)

    /** The toolbar's second text, which the editor turns into its save button. */
    val secondaryText: TextView?
        get() = subtitleView

    fun setBackClickListener(listener: View.OnClickListener) {
        ViewBindingActivity.setBackClickListener(this, listener)
    }

    /**
     * Saves the edits: the toolbar's save text is the clicked view handed to the editor's save
     * handler (UiActionHandler 15), which checks the inputs and stores the track.
     */
    fun commitChanges() {
        val view: View = secondaryText ?: return
        UiActionHandler(this, 15).invoke(view)
    }

    override fun setOnImagePickResult(path: String) {
        loadCover(path)
    }

    companion object {
        /** Opens the photo picker for the editor's cover. */
        @JvmStatic
        fun pickCoverImage(activity: app.screen.ArtistActions<*, *>) =
            app.screen.ArtistActions.pickCoverImage(activity)

        /** The editor's cover row. */
        @JvmStatic
        fun selectArtist(activity: ArtistActions) = pickCoverImage(activity)
    }
}
