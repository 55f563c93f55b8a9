/*
 * A fixed list of six absolute folder paths under /storage/emulated/0, kept in the order they are
 * written; listOf builds a list that cannot be changed in size.
 */
package app.media2;

import kotlin.collections.CollectionsKt;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MediaFolders {

    @NotNull
    public static final List<String> mediaFolders = kotlin.collections.CollectionsKt.listOf(new String[]{
            "/storage/emulated/0/Telegram/Telegram Audio",
            "/storage/emulated/0/Android/media/com.whatsapp",
            "/storage/emulated/0/Android/media/com.facebook.katana",
            "/storage/emulated/0/Recordings",
            "/storage/emulated/0/Movies/Instagram",
            "/storage/emulated/0/Music/recordings"
    });
}
