/*
 * Bit helpers for renderer capability flags, plus the methods a renderer reports through. The
 * masks work on plain ints.
 */
package app.bridge;

import android.annotation.SuppressLint;

import androidx.media3.common.Format;

public interface TrackFlags {

    interface Callback {

    }

    @SuppressLint("WrongConstant")
    static int maskCodecFlags(int flags) {
        // 384 is 256 + 128, so only those two bits survive; for example, 452 gives 384.
        return flags & 384;
    }

    static boolean isPlayable(int formatSupport, boolean allowExceedsCapabilities) {
        // The low three bits hold the format support level. 4 is media3's FORMAT_HANDLED and 3 is
        // FORMAT_EXCEEDS_CAPABILITIES, so 12 passes because 12 & 7 is 4, while 3 passes only when
        // the flag allows exceeding capabilities.
        int maskedSupport = formatSupport & 7;
        return maskedSupport == 4
                || (allowExceedsCapabilities && maskedSupport == 3);
    }

    static int combineFlags(
            int trackSupport, int tunnelingSupport, int textTrackRollupRole, int checkDrm) {
        // Bit 128 is always set. For example, 4, 0, 0 and 0 combine to 132.
        return trackSupport | tunnelingSupport | textTrackRollupRole | 128 | checkDrm;
    }

    @SuppressLint("WrongConstant")
    static int extractDefaultFlag(int flags) {
        // Keeps only bit 64, so the result is either 0 or 64.
        return flags & 64;
    }

    int canHandle(Format format) throws androidx.media3.exoplayer.ExoPlaybackException;

    String getName();

    int supportsMixedMimeTypeAdaptation() throws androidx.media3.exoplayer.ExoPlaybackException;
}
