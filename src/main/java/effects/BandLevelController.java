package effects;

import android.media.audiofx.DynamicsProcessing;

/**
 * Ten-band equalizer for API 28 and above, built on DynamicsProcessing's pre-EQ stage. Levels are
 * gains in dB, applied to every channel of the audio session.
 */
public final class BandLevelController {
    /** Centre frequencies in Hz of the ten bands, lowest first. */
    public static final float[] BAND_FREQUENCIES = {31f, 62f, 125f, 250f, 500f, 1000f, 2000f, 4000f, 8000f, 16000f};

    public final DynamicsProcessing dynamicsProcessing;
    public final DynamicsProcessing.Eq eq;

    public BandLevelController(int audioSession) {
        int bands = BAND_FREQUENCIES.length;
        DynamicsProcessing.Config config = new DynamicsProcessing.Config.Builder(
                DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION, 2,
                true, bands, false, 0, false, 0, false).build();
        dynamicsProcessing = new DynamicsProcessing(0, audioSession, config);
        eq = new DynamicsProcessing.Eq(true, true, bands);
        for (int i = 0; i < bands; i++) {
            DynamicsProcessing.EqBand band = eq.getBand(i);
            band.setEnabled(true);
            band.setCutoffFrequency(BAND_FREQUENCIES[i]);
            band.setGain(0f);
        }
        dynamicsProcessing.setPreEqAllChannelsTo(eq);
    }

    /** Sets one band's gain in dB; a band outside 0 to 9 is ignored. */
    public void setBandLevel(short band, short level) {
        if (band < 0 || band >= BAND_FREQUENCIES.length) {
            return;
        }
        DynamicsProcessing.EqBand eqBand = eq.getBand(band);
        eqBand.setGain(level);
        dynamicsProcessing.setPreEqBandAllChannelsTo(band, eqBand);
    }

    public void setEnabled(boolean enabled) {
        dynamicsProcessing.setEnabled(enabled);
    }

    public void release() {
        dynamicsProcessing.release();
    }
}
