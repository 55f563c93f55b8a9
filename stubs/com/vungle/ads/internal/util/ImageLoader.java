package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function2;

/** Stand-in for an internal of the Vungle SDK that a copied branch calls (app.tasks.TaskRunnable kind 3): loads an image; the stand-in loads none. */
public class ImageLoader {
    public static void b(String url, Function2<?, ?, ?> onLoaded) {
    }
}
