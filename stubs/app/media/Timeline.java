/*
 * In this stub, Period only holds seven public fields and the bundle key strings; set assigns all
 * seven and returns the same period.
 */
package app.media;

/**
 * Stand-in for an internal of media3 (Timeline.Period with its bundle keys) that a copied branch
 * calls. Keys are media3's own (radix-36 field numbers).
 */
public final class Timeline {
    public static final class Period {
        public static final String KEY_WINDOW_INDEX = "0";
        public static final String KEY_DURATION = "1";
        public static final String KEY_POSITION_IN_WINDOW = "2";
        public static final String KEY_IS_PLACEHOLDER = "3";
        public static final String KEY_AD_STATE = "4";

        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
        public boolean isPlaceholder;

        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                          AdPlaybackState adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }
    }
}
