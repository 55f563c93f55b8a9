/*
 * Configures Glide for the whole app: GlideUrl images are streamed through a loader built on
 * ApiClient.plainClient, and the memory caches, disk cache and default request options are
 * replaced. Glide calls applyOptions while building its instance, and registerComponents later on
 * the built registry.
 */
package com.dormerex.musicplayer.mp3.audio.player.glide

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import app.http.ApiClient
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.InputStream

class GlideConfig : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val factory = AudioLoader.AudioLoaderFactory(ApiClient.plainClient)
        // Swap in the app's InputStream loader factory and clear the cached loaders: Glide's
        // replace does both under its own locks, so no other thread sees the list half replaced
        // and no loader built from the old factories is reused.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }

    override fun applyOptions(context: Context, glideBuilder: GlideBuilder) {
        val calculatorBuilder = MemorySizeCalculator.Builder(context)
        val myGlideCalculator = calculatorBuilder.build()
        // Both sizes are the calculator's device-based defaults times 1.2, truncated by toLong; a
        // default of 10,000,000 bytes becomes 12,000,000.
        val customBitmapPoolSize: Long = (1.2 * myGlideCalculator.bitmapPoolSize).toLong()
        val customMemoryCacheSize: Long = (1.2 * myGlideCalculator.memoryCacheSize).toLong()
        val cacheFile = File(context.cacheDir, "glide")
        // A plain file named glide would stop mkdirs from making the directory, so it is deleted
        // first; an existing directory is kept.
        if (cacheFile.exists() && cacheFile.isFile) cacheFile.delete()
        if (!cacheFile.exists()) cacheFile.mkdirs()

        // Glide calls this factory lazily; the cache evicts least recently used entries once it
        // passes 838860800 bytes.
        val builder = DiskCache.Factory { DiskLruCacheWrapper.create(cacheFile, 838860800L) }
        glideBuilder.setDiskCache(builder)
        glideBuilder.setBitmapPool(LruBitmapPool(customBitmapPoolSize))
        glideBuilder.setMemoryCache(LruResourceCache(customMemoryCacheSize))
        // ALL stores both source data and transformed results on disk; these options are the base
        // that every request starts from.
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
        glideBuilder.setDefaultRequestOptions(requestOptions)
    }
}
