/*
 * Glide target that shows one blurred image per load through ArtworkLoader.loadBlurredImage. A
 * ready resource is passed on as it is, while on failure the target's placeholder resource is
 * first decoded and blurred here. It casts itself to ArtworkTarget to reach the host, image view
 * and placeholder. A subclass that is not an ArtworkTarget, or a resource that is not a Drawable,
 * therefore fails with ClassCastException.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.appcompat.widget.AppCompatImageView;

import artwork.ArtworkLoader;
import artwork.ArtworkTarget;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import org.jetbrains.annotations.NotNull;

/**
 * CustomTarget to handle blur error and placeholder
 */

public abstract class BlurTarget<T> extends CustomTarget<T> {

    /**
     * Set by whichever of success or failure arrives first, so the other is ignored; onLoadCleared
     * leaves it set, and nothing shown here resets it.
     */
    public boolean loaded;

    public BlurTarget(int width, int height) {
        super(width, height);
    }

    @Override
    public final void onResourceReady(@NotNull T resource, Transition<? super T> transition) {
        if (this.loaded) return;

        this.loaded = true;
        ArtworkTarget target = (ArtworkTarget) this;
        Drawable drawable = (Drawable) resource;
        AppCompatImageView imageView = target.imageView;
        ArtworkLoader.loadBlurredImage(target.host, drawable, imageView);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        if (this.loaded) return;

        this.loaded = true;
        ArtworkTarget target = (ArtworkTarget) this;

        // 加载失败时显示模糊后的默认图
        Context context = MyApp.Companion.getInstance();
        Bitmap original = BitmapFactory.decodeResource(context.getResources(), target.placeholderRes);
        // decodeResource returns null for a resource it cannot decode as a bitmap; the blur is
        // then skipped and a drawable with no bitmap is passed on.
        if (original != null) {
            RenderScript script = RenderScript.create(context);
            Allocation alloc = Allocation.createFromBitmap(script, original);
            Allocation alloc2 = Allocation.createTyped(script, alloc.getType());
            ScriptIntrinsicBlur intrinsic = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            intrinsic.setRadius((float) 25);
            intrinsic.setInput(alloc);
            intrinsic.forEach(alloc2);
            // The blurred pixels overwrite the decoded bitmap, which is then wrapped below.
            alloc2.copyTo(original);
            alloc.destroy();
            alloc2.destroy();
            intrinsic.destroy();
            script.destroy();
        }

        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), original);
        AppCompatImageView imageView = target.imageView;
        ArtworkLoader.loadBlurredImage(target.host, bitmapDrawable, imageView);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
