/*
 * Runs a caller-supplied SQL write whose placeholders are a playlist id, a text value and then one
 * per track id, binding them in that order and stepping the statement once before closing it.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaylistTrackUpdater implements Function1 {
    /**
     * The SQL must have exactly 2 + trackIds.size() placeholders, with the track id placeholders
     * last.
     */
    public final String $sql;
    public final long $playlistIdModel;
    public final String $pathAlbum;
    public final ArrayList $trackIds;

    public PlaylistTrackUpdater(String sql, long playlistIdModel, String pathAlbum, ArrayList trackIds) {
        this.$sql = sql;
        this.$playlistIdModel = playlistIdModel;
        this.$pathAlbum = pathAlbum;
        this.$trackIds = trackIds;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long playlistIdModel = this.$playlistIdModel;
        String pathAlbum = this.$pathAlbum;
        ArrayList trackIds = this.$trackIds;
        SQLiteStatement query = ((SQLiteConnection) obj).prepare(this.$sql);
        try {
            query.bindLong(1, playlistIdModel);
            query.bindText(2, pathAlbum);
            // the track ids fill the remaining placeholders from index 3 on
            Iterator iterator = trackIds.iterator();
            // Example: track ids [7, 9, 12] bind to placeholders 3, 4 and 5; an empty list leaves
            // only the first two bound.
            int index = 3;
            while (iterator.hasNext()) {
                // Each element must be a Number; it is bound by its long value.
                query.bindLong(index, ((Number) iterator.next()).longValue());
                index++;
            }
            query.step();
            return Unit.INSTANCE;
        } finally {
            query.close();
        }
    }
}
