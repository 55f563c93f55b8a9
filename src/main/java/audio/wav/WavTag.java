package audio.wav;

import generic.BaseTag;

/**
 * Adds nothing to BaseTag; it only gives WAV files their own tag type.
 */
public final class WavTag extends BaseTag {}
