/*
 * Shares one java.util.logging logger for WAV tag reading.
 */
package audio.wav;

import java.util.logging.Logger;

public final class WavTagLog {
    public static final Logger LOGGER = Logger.getLogger("org.jaudiotagger.audio.wav");
}
