/*
 * Glide model loader that opens an InputStream for a GlideUrl by pairing the URL with an
 * OkHttpClient inside an OkHttpStreamFetcher. The nested factory holds the client and passes that
 * same instance to each loader it builds, so every fetch shares one client. The only state is that
 * client.
 */
package com.dormerex.musicplayer.mp3.audio.player.glide;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.image.OkHttpStreamFetcher;

public final class AudioLoader implements ModelLoader<GlideUrl, InputStream> {
    @NotNull
    public final OkHttpClient source;

    public AudioLoader(@NotNull OkHttpClient source) {
        this.source = source;
    }

    // Every model of this type is accepted.
    @Override
    public final boolean handles(final GlideUrl model) {
        return true;
    }

    /**
     * Width, height and options are ignored. The model itself serves as the cache key, so the same
     * URL maps to the same cached entry whatever size is requested.
     */
    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(final GlideUrl model, final int width, final int height, final Options options) {
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(this.source, model));
    }

    /**
     * Keeps the client so that build can create loaders without looking anything up; multiFactory
     * is not used.
     */
    public static final class AudioLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @NotNull
        public final OkHttpClient source;

        public AudioLoaderFactory(@NotNull OkHttpClient source) {
            this.source = source;
        }

        @Override
        @NotNull
        public final ModelLoader<GlideUrl, InputStream> build(@NotNull final MultiModelLoaderFactory multiFactory) {
            return new AudioLoader(this.source);
        }

        /**
         * Because no loader or client is created or owned here, there is nothing to close.
         */
        @Override
        public final void teardown() {
            // Nothing to release: the client belongs to ApiClient.
        }
    }
}
