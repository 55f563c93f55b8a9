/*
 * Runs one of two reads on a Room connection, chosen by mode, with key as the single bound
 * parameter. Mode 0 returns one AlbumModel or null. Any other mode returns a list of Long track
 * ids, which is empty when nothing matches. The album branch uses the same filter and column
 * mapping as AlbumByIdQuery, and both branches close their statement in a finally block.
 * PlaylistTrackDao builds this query with mode 1 to load a playlist's tracks.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.media3.AlbumModel;

public final class AlbumOrPlaylistQuery implements Function1 {
    /**
     * Picks the branch. Only 0 is special, so every other value, negative ones included, takes the
     * playlist branch.
     */
    public final int mode;
    /**
     * Its meaning follows mode: an album id for mode 0, and a playlists_id value otherwise.
     */
    public final long key;

    /**
     * Arguments come as key then mode, while the fields are assigned mode first. Callers pass (id,
     * mode), as in new AlbumOrPlaylistQuery(playlistId, 1).
     */
    public AlbumOrPlaylistQuery(long key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            int mode = this.mode;
            long key = this.key;
            // mode 0: album by id; otherwise: track ids of a playlist
            switch (mode) {
                // Each case returns from inside its own block, so no branch falls through to the
                // next.
                case 0:
                    {
                        // Rows with track_cnt 0 or a status other than 1 are filtered out, so such
                        // an album yields null as if it did not exist.
                        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                                .prepare("SELECT * FROM albums WHERE id = ? AND track_cnt > 0 AND status = 1");
                        AlbumModel album;
                        try {
                            statement.bindLong(1, key);
                            // Columns are found by name. getColumnIndexOrThrow throws when one is
                            // missing, which aborts before any row is read.
                            int idColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int artistColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist");
                            int titleColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                            int coverArtColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cover_art");
                            int yearColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                            int trackCountColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_cnt");
                            int artistIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_id");
                            int dateAddedColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date_added");
                            int statusColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                            int createDateColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
                            int updateDateColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
                            int attribute1Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
                            int attribute2Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
                            int attribute3Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
                            int attribute4Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
                            int attribute5Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
                            // A single step reads only the first match.
                            if (statement.step()) {
                                long id = statement.getLong(idColumn);
                                String artist = statement.getText(artistColumn);
                                String title = statement.getText(titleColumn);
                                String coverArt = statement.getText(coverArtColumn);
                                // The (int) casts keep only the low 32 bits of each stored value.
                                int year = (int) statement.getLong(yearColumn);
                                int trackCount = (int) statement.getLong(trackCountColumn);
                                long artistId = statement.getLong(artistIdColumn);
                                int dateAdded = (int) statement.getLong(dateAddedColumn);
                                int status = (int) statement.getLong(statusColumn);
                                long createDate = statement.getLong(createDateColumn);
                                long updateDate = statement.getLong(updateDateColumn);
                                String attribute1 = statement.getText(attribute1Column);
                                String attribute2 = statement.getText(attribute2Column);
                                String attribute3 = statement.getText(attribute3Column);
                                String attribute4 = statement.getText(attribute4Column);
                                String attribute5 = statement.getText(attribute5Column);
                                album = new AlbumModel(id, artist, title, coverArt, year, trackCount, artistId,
                                        dateAdded, status, createDate, updateDate, attribute1, attribute2, attribute3,
                                        attribute4, attribute5);
                            } else {
                                album = null;
                            }
                        } finally {
                            // Released in finally even if a lookup or the model constructor
                            // throws.
                            statement.close();
                        }
                        return album;
                    }
                default:
                    {
                        // Only track_id is selected, so it is read by position 0 with no name
                        // lookup. Only status 1 rows count, and they come newest create_data
                        // first.
                        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                                .prepare("SELECT track_id FROM trackPlayList WHERE playlists_id= ? and status=1 ORDER BY create_data DESC");
                        ArrayList list;
                        try {
                            statement.bindLong(1, key);
                            // The list is created after binding and before stepping, so a playlist
                            // with no matching rows returns an empty list, never null.
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // Each id is boxed to a Long and appended in query order, so the
                                // list keeps the newest-first ordering.
                                list.add(Long.valueOf(statement.getLong(0)));
                            }
                        } finally {
                            // Closed in finally so the statement is released even if stepping
                            // throws.
                            statement.close();
                        }
                        return list;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable; the throw keyword here only satisfies
            // the compiler's reachability check.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same object that was passed in is thrown unchanged.
        throw (T) thrown;
    }
}
