package com.tp.adx.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls (ads.TaskRunnable kind 10). */
public class BitmapUtil {
    /** Blurs the bitmap; the stand-in hands it back unchanged. */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        return bitmap;
    }
}
