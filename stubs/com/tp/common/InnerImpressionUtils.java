package com.tp.common;

import android.view.View;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: impression rules of an ad's config. This stand-in needs no visibility and counts one pass. */
public final class InnerImpressionUtils {
    private InnerImpressionUtils() {
    }

    public static boolean needViewVisible(Object config) {
        return false;
    }

    public static boolean isCover(View view, Object config, int width, int height) {
        return false;
    }

    public static int getValidCount(Object config) {
        return 1;
    }
}
