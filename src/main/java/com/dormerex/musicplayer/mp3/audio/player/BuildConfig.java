package com.dormerex.musicplayer.mp3.audio.player;

/** The build constants Android's build would generate; this build is a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dormerex.musicplayer.mp3.audio.player";
    public static final String BUILD_TYPE = "release";

    private BuildConfig() {
    }
}
