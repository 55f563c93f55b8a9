package com.dormerex.musicplayer.mp3.audio.player.glide

import android.content.Context
import app.bridge.CallbackAdapter
import com.bumptech.glide.b_2
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.h_2
import e7.a_2
import app.http.ApiClient
import q6.l_2
import r6.i_2
import s6.f_2
import s6.g_2
import u6.j_2
import java.io.File
import java.io.InputStream

class GlideConfig : a_2() {

    override fun a(context: Context, glide: b_2, registry: h_2) {
        val factory = AudioLoader.AudioLoaderFactory(ApiClient.plainClient)
        // Swap in the app's InputStream loader factory and clear the cached loaders
        val loaderRegistry = registry.a
        // Both locks are held so no other thread sees the factory list half replaced.
        synchronized(loaderRegistry) {
            val loaderFactories = loaderRegistry.a
            synchronized(loaderFactories) {
                loaderFactories.e()
                loaderFactories.a(j_2::class.java, InputStream::class.java, factory)
            }
            // Cached loaders are cleared only after the new factory is in place, so none built
            // from the old factories are reused.
            loaderRegistry.b.a.clear()
        }
    }

    override fun b(context: Context, glideBuilder: c_2) {
        val calculatorBuilder = g_2.a_2(context)
        val myGlideCalculator = g_2(calculatorBuilder)
        // Pool and cache are 1.2 times the computed sizes, so 20 MB becomes 24 MB, truncated to
        // whole bytes.
        val customBitmapPoolSize: Long = (1.2 * myGlideCalculator.b).toLong()
        val customMemoryCacheSize: Long = (1.2 * myGlideCalculator.a).toLong()
        val cacheFile = File(context.cacheDir, "glide")
        // A plain file named "glide" would make mkdirs fail, so it is deleted first.
        if (cacheFile.exists() && cacheFile.isFile) cacheFile.delete()
        if (!cacheFile.exists()) cacheFile.mkdirs()

        val builder = CallbackAdapter(cacheFile, 10)
        glideBuilder.i = builder
        glideBuilder.f = f_2(customBitmapPoolSize)
        glideBuilder.d = i_2(customMemoryCacheSize)
        val requestOptions = g7.g_2().e(l_2.a).q(false)
        glideBuilder.m = d_2(requestOptions)
    }
}
