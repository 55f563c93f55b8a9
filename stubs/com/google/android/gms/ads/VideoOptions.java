/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads;


public final class VideoOptions {
    private final boolean startMuted;
    private VideoOptions(boolean startMuted) { this.startMuted = startMuted; }
    public boolean getStartMuted() { return startMuted; }
    public static final class Builder {
        private boolean startMuted = true;
        public Builder setStartMuted(boolean muted) { startMuted = muted; return this; }
        public Builder setClickToExpandRequested(boolean b) { return this; }
        public Builder setCustomControlsRequested(boolean b) { return this; }
        public VideoOptions build() { return new VideoOptions(startMuted); }
    }
}
