/*
 * Holds a media3 media item and its parts as plain fields, exactly as given.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import app.collect.FrozenList;

/**
 * Stand-in for an internal of media3 (MediaItem, built through its private constructors and
 * bundle keys) that a copied branch calls. It only holds what it is given.
 */
public final class MediaItem {
    public static final MediaItem DEFAULT = new MediaItem("", new ClippingSpec(new Clipping.Builder()), null,
            new Live(new Live.Builder()), MediaMetadata.EMPTY, RequestMetadata.EMPTY);

    private static final String KEY_MEDIA_ID = "0";
    private static final String KEY_URI = "1";

    public final String mediaId;
    public final ClippingSpec clipping;
    public final LocalConfig localConfiguration;
    public final Live liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    public MediaItem(String mediaId, ClippingSpec clipping, LocalConfig localConfiguration, Live liveConfiguration,
                     MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /** Reads the media id and, when present, the uri; everything else takes its default. */
    public static MediaItem fromBundle(Bundle bundle) {
        // Unlike media3, which also restores live configuration, metadata, clipping and request
        // metadata from nested bundles, this stub reads only these two keys.
        String mediaId = bundle.getString(KEY_MEDIA_ID, "");
        Uri uri = bundle.getParcelable(KEY_URI);
        LocalConfig local = uri == null ? null
                : new LocalConfig(uri, null, null, null, java.util.Collections.emptyList(), null, FrozenList.EMPTY,
                -9223372036854775807L);
        return new MediaItem(mediaId, new ClippingSpec(new Clipping.Builder()), local, new Live(new Live.Builder()),
                MediaMetadata.EMPTY, RequestMetadata.EMPTY);
    }

    public static final class Clipping {
        public static final class Builder {
            public long startPositionUs;
            public long endPositionUs = Long.MIN_VALUE;
        }
    }

    public static final class ClippingSpec {
        public final long startPositionUs;
        public final long endPositionUs;

        public ClippingSpec(Clipping.Builder builder) {
            this.startPositionUs = builder.startPositionUs;
            this.endPositionUs = builder.endPositionUs;
        }
    }

    /**
     * media3's DrmConfiguration carries more, such as request headers; this stub keeps only the
     * scheme and license uri.
     */
    public static final class Drm {
        public final java.util.UUID scheme;
        public final Uri licenseUri;

        public Drm(Builder builder) {
            this.scheme = builder.scheme;
            this.licenseUri = builder.licenseUri;
        }

        public static final class Builder {
            public java.util.UUID scheme;
            public Uri licenseUri;
        }
    }

    public static final class Live {
        public final long targetOffsetMs;

        public Live(Builder builder) {
            this.targetOffsetMs = builder.targetOffsetMs;
        }

        public static final class Builder {
            public long targetOffsetMs = -9223372036854775807L;
        }
    }

    public static final class RequestMetadata {
        /**
         * media3's RequestMetadata holds a media uri, search query and extras; this stub holds
         * none.
         */
        public static final RequestMetadata EMPTY = new RequestMetadata();
    }

    public static final class LocalConfig {
        public final Uri uri;
        public final String mimeType;
        public final Drm drmConfiguration;
        public final Object adsConfiguration;
        public final List streamKeys;
        public final String customCacheKey;
        public final List subtitleConfigurations;
        public final long imageDurationMs;

        public LocalConfig(Uri uri, String mimeType, Drm drmConfiguration, Object adsConfiguration, List streamKeys,
                           String customCacheKey, List subtitleConfigurations, long imageDurationMs) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drmConfiguration;
            this.adsConfiguration = adsConfiguration;
            this.streamKeys = streamKeys;
            this.customCacheKey = customCacheKey;
            this.subtitleConfigurations = subtitleConfigurations;
            this.imageDurationMs = imageDurationMs;
        }
    }
}
