/*
 * Shares one java.util.logging logger for WAV header reading.
 */
package audio.wav;

import java.util.logging.Logger;

public final class WavReadLog {
    public static final Logger LOGGER = Logger.getLogger("org.jaudiotagger.audio.wav");
}
