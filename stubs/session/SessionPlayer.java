package session;

import androidx.media3.common.MediaMetadata;

/**
 * Stand-in for an internal of media3-session that a copied branch reads: a player snapshot whose
 * metadata is reported to listeners.
 */
public class SessionPlayer {
    public MediaMetadata metadata = MediaMetadata.EMPTY;
}
