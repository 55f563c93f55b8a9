package effects;

import android.media.audiofx.Equalizer;

/**
 * Holds whichever equalizer backend EqualizerController created: the ten-band BandLevelController
 * on API 28 and above, the platform Equalizer below. Only one of the two is set.
 */
public final class EqualizerHolder {
    public BandLevelController bandController;
    public Equalizer platformEqualizer;

    /** Enables or disables the backend that is set; does nothing when neither is. */
    public void setEnabled(boolean enabled) {
        if (bandController != null) {
            bandController.setEnabled(enabled);
        }
        if (platformEqualizer != null) {
            platformEqualizer.setEnabled(enabled);
        }
    }

    public void release() {
        if (bandController != null) {
            bandController.release();
            bandController = null;
        }
        if (platformEqualizer != null) {
            platformEqualizer.release();
            platformEqualizer = null;
        }
    }
}
