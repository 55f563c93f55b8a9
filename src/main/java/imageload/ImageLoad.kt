package imageload

import android.widget.ImageView
import images.ImageLoader2

/**
 * Loads an image (a URL or file path as text) into this view with a placeholder; errorRes is shown
 * when loading fails. A resource id of 0 means none.
 */
fun ImageView.loadImage(source: Any?, placeholderRes: Int, errorRes: Int) {
    ImageLoader2.loadImage(this, source?.toString(), placeholderRes, errorRes)
}
