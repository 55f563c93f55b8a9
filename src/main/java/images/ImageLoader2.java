/*
 * Static helpers that load images into views with Glide and catch any exception, so a failed
 * request setup never reaches the caller.
 */
package images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.jetbrains.annotations.NotNull;

public final class ImageLoader2 {

    public static final void loadImage(@NotNull ImageView imageView, String imageUrl, int placeholderResId, int errorResId) {
        try {
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext())
                .load(imageUrl);
        // A resource id of 0 means none, so the placeholder and error drawables are set only when
        // nonzero.
        if (placeholderResId != 0) builder.placeholder(placeholderResId);
        if (errorResId != 0) builder.error(errorResId);
        builder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            // If building the request throws, the error drawable is shown directly when one was
            // given.
            if (errorResId != 0) {
                imageView.setImageResource(errorResId);
            }
        }
    }

    public static void loadResourceImage(ImageFilterView imageView,int resId){
        try {
            Glide.with(imageView.getContext()).load(resId).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
