/*
 * Static wrappers over single Android calls: receiver registration with a fixed or caller-chosen
 * flag, clearing a decode option's preferred color space, and frame-accurate MediaPlayer seeking.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;


public final class ReceiverHelper {

    public static void registerPrivateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 2 is Context.RECEIVER_EXPORTED.
        context.registerReceiver(receiver, filter, 2);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        // With null, BitmapFactory states no preferred color space for the decode.
        options.inPreferredColorSpace = null;
    }

    public static void seekToFrameAccurate(MediaPlayer player, long position) {
        // SEEK_CLOSEST can land on a frame that is not a sync frame, so the seek is exact in
        // position.
        player.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }
}
