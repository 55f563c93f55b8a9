/*
 * Glide bitmap transformation that shrinks the source by a sampling factor and blurs the result
 * with RenderScript's intrinsic blur. When RenderScript throws, it falls back to a blur split into
 * tasks on PlayerHost's executor. The disk cache key is built from radius and sampling. context
 * must be set before transform runs, because the RenderScript path needs its application context.
 */
package app.image;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BlurTransformation extends BitmapTransformation {

    public ContextWrapper context;

    /**
     * 模糊半径
     */
    public float radius;

    /**
     * 缩放倍数
     * 0: 自动缩放
     * 1: 不缩放
     */
    public int sampling;

    @Override
    public final void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
        StringBuilder builder = new StringBuilder("BlurTransformation(radius=");
        builder.append(this.radius);
        builder.append(", sampling=");
        messageDigest.update(builder.append(this.sampling).append(")").toString().getBytes(Key.CHARSET));
    }

    @Override
    @NotNull
    public final Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        float radius = this.radius;
        int sampling = this.sampling;
        // Automatic sampling: the limit is 100 times the integer aspect ratio, and the factor
        // doubles until either half-dimension divided by it is no longer above the limit. For
        // 1000x4000 the ratio is 4 and the limit 400; the halves are 500 and 2000, sampling stops
        // at 2, and the output is 500x2000.
        if (sampling == 0) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            int maxSize = (width < height ? height / width : width / height) * 100;
            if (height > maxSize || width > maxSize) {
                int halfHeightSize = height / 2;
                int halfWidthSize = width / 2;

                for(sampling = 1; halfHeightSize / sampling > maxSize && halfWidthSize / sampling > maxSize; sampling *= 2) {
                }
            } else {
                // An image within the limit, such as 80x60 with a limit of 100, is not scaled.
                sampling = 1;
            }
        }

        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap scaledBitmap = pool.get(width / sampling, height / sampling, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        // Drawing the full source through a 1/sampling scale fills the smaller pooled bitmap; 2 is
        // Paint.FILTER_BITMAP_FLAG, so the shrink is filtered.
        float scale = (float)1 / (float)sampling;
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        paint.setFlags(2);
        canvas.drawBitmap(toTransform, (float)0, (float)0, paint);
        RenderScript renderingContext = null;
        Bitmap result;
        try {
            renderingContext = RenderScript.create(context.getApplicationContext());
            // Usage 1 is Allocation.USAGE_SCRIPT; the blur writes to a second allocation of the
            // same type and is then copied back into the scaled bitmap.
            Allocation input = Allocation.createFromBitmap(renderingContext, scaledBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            Allocation output = Allocation.createTyped(renderingContext, input.getType());
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderingContext, Element.U8_4(renderingContext));
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            output.copyTo(scaledBitmap);
            output.destroy();
            scriptIntrinsicBlur.destroy();
            input.destroy();
            renderingContext.destroy();
            result = scaledBitmap;
        } catch (RSRuntimeException exception) {
            if (renderingContext != null) {
                renderingContext.destroy();
            }
            // RenderScript 不可用时改用线程池分块模糊
            int w = scaledBitmap.getWidth();
            int h = scaledBitmap.getHeight();
            int[] pix = new int[w * h];
            scaledBitmap.getPixels(pix, 0, w, 0, 0, w, h);
            List tasks = new ArrayList(PlayerHost.threadCount);
            List tasks2 = new ArrayList(PlayerHost.threadCount);

            int i;
            // Each of the threadCount tasks in a batch gets the shared pixel array, its index and
            // the radius truncated to int, so 12.7 becomes 12; tasks in the first batch get 1 as
            // the last argument and tasks in the second get 2.
            for(i = 0; i < PlayerHost.threadCount; ++i) {
                tasks.add(new PlayerHost.BlurTask(w, h, (int)radius, PlayerHost.threadCount, pix, i, 1));
                tasks2.add(new PlayerHost.BlurTask(w, h, (int)radius, PlayerHost.threadCount, pix, i, 2));
            }

            try {
                // invokeAll waits for every task of the first batch before the second starts, so
                // the two passes never overlap on pix.
                PlayerHost.executor.invokeAll(tasks);
                PlayerHost.executor.invokeAll(tasks2);
            } catch (InterruptedException interrupted) {
                // When interrupted, the caller gets the scaled bitmap without the blur.
                Thread.currentThread().interrupt();
                return scaledBitmap;
            }

            // The blurred pixels go into a new ARGB_8888 bitmap of the scaled size.
            result = Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);
        }

        return result;
    }

}
