package session;

import android.graphics.Bitmap;
import androidx.media3.common.MediaItem;

/** Stand-in for a media-session internal (its real name is lost in the copy) converting a media item to its legacy form. */
public final class LegacyConversions {
    private LegacyConversions() {
    }

    public static Object toLegacyItem(MediaItem item, Bitmap artwork) {
        return item;
    }
}
