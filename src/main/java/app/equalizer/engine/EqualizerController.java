/*
 * Holds one process-wide equalizer effect in a static field and drives it from arrays of band
 * levels. createEqualizer builds the effect for the stored audio session, using
 * BandLevelController on SDK 28 and later and the platform Equalizer below that. reset releases
 * the effect and builds a new one. setEnabled and applyBandLevels act on whatever effect is stored
 * and do nothing while the field is null. Each public method handles exceptions internally instead
 * of passing them to its caller.
 */
package app.equalizer.engine;

import android.media.audiofx.Equalizer;
import android.os.Build;

import app.callback.LenientFormatter;

import com.google.gson.Gson;

import effects.BandLevelController;
import effects.EqualizerHolder;

import org.jetbrains.annotations.NotNull;

public final class EqualizerController {
    /**
     * Shared by every method here. It stays null until createEqualizer has built a backend, and it
     * is null again for a moment during reset.
     */
    public static EqualizerHolder equalizer;
    @NotNull
    public static final EqualizerController INSTANCE;

    static {
        EqualizerController equalizerController = new EqualizerController();
        INSTANCE = equalizerController;
    }

    /**
     * Index i of the array becomes band i and its value becomes that band's level, so the array
     * length decides how many bands are written. A ten-entry preset sets bands 0 to 9.
     */
    public static void applyBandLevels(@NotNull Integer[] numArr) {
        try {
            new Gson().toJson(numArr);
            int length = numArr.length;
            for (int i = 0; i < length; i++) {
                // A null element throws here and is caught by the outer handler. That ends the
                // loop, leaving the earlier bands already applied.
                int num = numArr[i].intValue();
                short ordinal = (short) i;
                short ordinal2 = (short) num;
                EqualizerHolder equalizerHolder = equalizer;
                // With no effect created yet, every pass skips, so levels sent before
                // createEqualizer are dropped, not queued.
                if (equalizerHolder != null) {
                    // Per-band handler: a band the effect rejects is logged and the loop moves on
                    // to the next band.
                    try {
                        // On SDK 28 and up, BandLevelController gets the raw value. Below that,
                        // the value is scaled by 100, so a level of 3 reaches the platform
                        // Equalizer as 300.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (equalizerHolder.bandController != null) {
                                equalizerHolder.bandController.setBandLevel(ordinal, (short) ordinal2);
                            }
                        } else {
                            Equalizer mEqualizer = equalizerHolder.platformEqualizer;
                            if (mEqualizer != null) {
                                // the platform equalizer takes millibels
                                mEqualizer.setBandLevel(ordinal, (short) (ordinal2 * 100));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            th.toString();
        }
    }

    public final void createEqualizer() {
        try {
            // The audio session id is read from LenientFormatter.counter. A value of zero builds
            // nothing, and an existing holder also blocks creation, so repeat calls do nothing
            // until reset clears the field.
            int audioSession = LenientFormatter.counter;
            if (audioSession != 0 && equalizer == null) {
                EqualizerHolder equalizerHolder = new EqualizerHolder();
                if (Build.VERSION.SDK_INT >= 28) {
                    equalizerHolder.bandController = new BandLevelController(audioSession);
                } else {
                    // The first argument is the effect priority, here 0.
                    equalizerHolder.platformEqualizer = new Equalizer(0, audioSession);
                }
                // The holder is published before it is enabled, so if enabling throws, the field
                // still points at the built effect. If a constructor above throws, the field stays
                // null.
                equalizer = equalizerHolder;
                equalizerHolder.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setEnabled(boolean z) {
        try {
            EqualizerHolder equalizerHolder = equalizer;
            if (equalizerHolder != null) {
                equalizerHolder.setEnabled(z);
            }
        } catch (Throwable th) {
            th.toString();
        }
    }

    /**
     * Releases the present effect and creates it again for the audio session id now stored, so a
     * new player session gets its own equalizer.
     */
    public static void reset() {
        try {
            EqualizerHolder equalizerHolder = equalizer;
            // Clearing the field before release means createEqualizer's null check passes even if
            // release throws.
            equalizer = null;
            if (equalizerHolder != null) {
                equalizerHolder.release();
            }
        } catch (Throwable th) {
            th.toString();
        }
        // This sits outside the try, so it runs even when the release step failed.
        INSTANCE.createEqualizer();
    }

    /** Applies a preset's band levels, one per band. */
    public static void applyPreset(@NotNull Integer[] levels) {
        applyBandLevels(levels);
    }
}
