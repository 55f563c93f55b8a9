package app.controller.base

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Receives the small blurred cover loaded by ViewBindingActivity.loadCoverImage and puts it on the
 * background view; when the load fails, the errorRes drawable goes there instead.
 */
class CoverLoadCallback(
    private val activity: ViewBindingActivity<*, *>,
    private val background: AppCompatImageView?,
    private val errorRes: Int
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        background?.let { ViewBindingActivity.loadBlurredImage(activity, resource, it) }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val view = background ?: return
        val drawable = errorDrawable ?: ContextCompat.getDrawable(activity, errorRes)
        ViewBindingActivity.loadBlurredImage(activity, drawable, view)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // The background keeps its last image.
    }
}
