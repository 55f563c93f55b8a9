package artist

import androidx.viewbinding.ViewBinding
import app.player.vm.PlaybackViewModel

/**
 * Base of the now-playing screen: the shared track screen base with the player's view model,
 * which the screen and its handlers read as [PlaybackViewModel].
 */
abstract class ArtistActions : app.screen.ArtistActions<PlaybackViewModel, ViewBinding>() {

    companion object {
        /** The album page's "change cover" row: opens the photo picker. */
        @JvmStatic
        fun handleAlbumAction(activity: app.screen.ArtistActions<*, *>) =
            app.screen.ArtistActions.pickCoverImage(activity)
    }
}
