package com.dormerex.musicplayer.mp3.audio.player.glide;

import java.io.InputStream;

import o6.i_2;

import ol.y_2;

import org.jetbrains.annotations.NotNull;

import u6.j_2;
import u6.r_2;
import u6.s_2;
import u6.v_2;

import app.image.b_2;

public final class AudioLoader implements r_2<j_2, InputStream> {
    @NotNull
    public final y_2 source;

    public AudioLoader(@NotNull y_2 source) {
        this.source = source;
    }

    // Every model of this type is accepted.
    @Override
    public final boolean a(final j_2 model) {
        return true;
    }

    @Override
    public final r_2.a_2<InputStream> b(final j_2 model, final int width, final int height, final i_2 options) {
        return new r_2.a_2<>(model, new b_2(this.source, model));
    }

    public static final class AudioLoaderFactory implements s_2<j_2, InputStream> {
        @NotNull
        public final y_2 source;

        public AudioLoaderFactory(@NotNull y_2 source) {
            this.source = source;
        }

        @Override
        @NotNull
        public final r_2<j_2, InputStream> c(@NotNull final v_2 multiFactory) {
            return new AudioLoader(this.source);
        }
    }
}
