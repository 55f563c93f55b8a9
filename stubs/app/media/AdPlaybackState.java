/*
 * Holds media3's ad playback state and ad groups as plain fields taken from the constructors, with
 * nothing derived or checked.
 */
package app.media;

/**
 * Stand-in for an internal of media3 (AdPlaybackState: its private constructors and bundle keys)
 * that a copied branch calls. Keys are media3's own (radix-36 field numbers).
 */
public final class AdPlaybackState {
    public static final String KEY_AD_GROUPS = "1";
    public static final String KEY_AD_RESUME_POSITION = "2";
    public static final String KEY_CONTENT_DURATION = "3";
    public static final String KEY_REMOVED_AD_GROUP_COUNT = "4";

    /**
     * Unlike media3's NONE, which is built with a null adsId, this stub has no adsId field and no
     * adGroupCount.
     */
    public static final AdPlaybackState NONE = new AdPlaybackState(new AdGroup[0], 0L, -9223372036854775807L, 0);

    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackState(AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public static final class AdGroup {
        public static final String KEY_TIME = "0";
        public static final String KEY_COUNT = "1";
        public static final String KEY_URIS = "2";
        public static final String KEY_STATES = "3";
        public static final String KEY_DURATIONS = "4";
        public static final String KEY_CONTENT_RESUME_OFFSET = "5";
        public static final String KEY_IS_SERVER_SIDE_INSERTED = "6";
        public static final String KEY_ORIGINAL_COUNT = "7";
        public static final String KEY_MEDIA_ITEMS = "8";

        public final long timeUs;
        public final int count;
        public final int originalCount;
        public final int[] states;
        public final MediaItem[] mediaItems;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        public AdGroup(long timeUs, int count, int originalCount, int[] states, MediaItem[] mediaItems,
                       long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.originalCount = originalCount;
            this.states = states;
            this.mediaItems = mediaItems;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }
    }
}
