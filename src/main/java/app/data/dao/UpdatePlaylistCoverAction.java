/*
 * Runs one of three actions chosen by mode. Mode 0 sets a playlist's cover_art and marks the cover
 * as manually set, and mode 1 renames the album on every track with a given album id. Any other
 * mode treats its argument as a Boolean and, when it is true, moves a loaded LyricViewX to the
 * line that covers a playback time. The Object field id and the long field path carry different
 * things in each mode and are cast where they are used.
 */
package app.data.dao;

import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lyrics.LyricLine;
import app.lyrics.LyricSeekTask;

public final class UpdatePlaylistCoverAction implements Function1 {
    public final int mode;
    public final Object id;
    public final long path;

    public UpdatePlaylistCoverAction(Object obj, long j, int mode) {
        this.mode = mode;
        this.id = obj;
        this.path = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // In mode 0 the id field holds the cover path text and the path field holds the
                // playlist id.
                String path = (String) this.id;
                androidx.sqlite.SQLiteStatement prepare = ((androidx.sqlite.SQLiteConnection) obj).prepare("UPDATE playlists SET cover_art = ?, manual_update_cover = 1 WHERE id = ?");
                try {
                    prepare.bindText(1, path);
                    long j = this.path;
                    prepare.bindLong(2, j);
                    prepare.step();
                } finally {
                    prepare.close();
                }
                return Unit.INSTANCE;
            case 1:
                String albumName = (String) this.id;
                androidx.sqlite.SQLiteStatement prepare2 = ((androidx.sqlite.SQLiteConnection) obj).prepare("UPDATE tracks SET album = ? WHERE album_id = ?");
                try {
                    prepare2.bindText(1, albumName);
                    long albumId = this.path;
                    prepare2.bindLong(2, albumId);
                    prepare2.step();
                } finally {
                    prepare2.close();
                }
                return Unit.INSTANCE;
            default:
                // Here the invoke argument is a Boolean rather than a connection; false does
                // nothing.
                boolean booleanValue = (Boolean) obj;
                int i = LyricViewX.DEFAULT_VALUE;
                Unit unit;
                if (!booleanValue) {
                    unit = Unit.INSTANCE;
                } else {
                    LyricViewX lyricViewX = (LyricViewX) this.id;
                    if (lyricViewX.isLoaded()) {
                        long j2 = this.path;
                        ArrayList arrayList = lyricViewX.lines;
                        // binary search for the line whose time range contains j2
                        int size = arrayList.size();
                        int index = 0;
                        int low = 0;
                        // With line times 0, 1000 and 5000 and a time of 3000, the first probe is
                        // index 1 (1000 ≤ 3000) and the next line starts at 5000 > 3000, so index
                        // becomes 1; a time before the first line pushes size below low and leaves
                        // index at 0.
                        while (low <= size) {
                            int i3 = (low + size) / 2;
                            if (j2 < ((LyricLine) arrayList.get(i3)).time) {
                                size = i3 - 1;
                                continue;
                            }
                            low = i3 + 1;
                            if (low >= arrayList.size() || j2 < ((LyricLine) arrayList.get(low)).time) {
                                index = i3;
                                break;
                            }
                        }
                        // A seek task is posted only when the line found differs from the current
                        // one.
                        if (index != lyricViewX.currentLine) {
                            lyricViewX.postTask(new LyricSeekTask(lyricViewX, index));
                        }
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
