/*
 * Static one-line wrappers over Android media calls: one opens a MediaMuxer on a file descriptor,
 * the other seeks a MediaPlayer to the next sync frame.
 */
package app.bridge;

import android.media.MediaMuxer;
import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

public final class MediaHelper {

    public static MediaMuxer createMuxer(FileDescriptor fd, int format) throws IOException {
        return new MediaMuxer(fd, format);
    }

    public static void seekToNextSync(MediaPlayer player, long position) {
        // With SEEK_NEXT_SYNC, the player lands on the sync frame at or after the requested
        // position.
        player.seekTo(position, MediaPlayer.SEEK_NEXT_SYNC);
    }
}
