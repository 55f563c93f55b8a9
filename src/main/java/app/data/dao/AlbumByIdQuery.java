/*
 * Reads one album row by id on a Room connection and returns it as an AlbumModel, or null when no
 * row passes the filter. invoke prepares the SELECT, binds the id held in the field, resolves
 * every column by name, steps once and builds the model. The statement is closed in a finally
 * block. Any failure, checked or not, leaves through sneakyThrow as the same throwable.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;

import app.media3.AlbumModel;

public final class AlbumByIdQuery implements Function1 {
    /**
     * The only SQL parameter. It is set once in the constructor and never changed, so each run of
     * the same instance queries the same id.
     */
    public final long albumId;

    public AlbumByIdQuery(long albumId) {
        this.albumId = albumId;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            long albumId = this.albumId;
            // Only rows with a positive track_cnt and status 1 match. An album that exists but has
            // no tracks, or has another status, comes back as null, just like a missing id.
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT * FROM albums WHERE id = ? AND track_cnt > 0 AND status = 1");
            AlbumModel album;
            try {
                statement.bindLong(1, albumId);
                // Each column index is looked up by name rather than taken from its position.
                // getColumnIndexOrThrow throws if a name is absent from the result, so a renamed
                // or dropped column fails here before any row is read.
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
                // step is called once, so only the first matching row is used; with no row the
                // result is null.
                if (statement.step()) {
                    long id = statement.getLong(idColumn);
                    String artist = statement.getText(artistColumn);
                    String title = statement.getText(titleColumn);
                    String coverArt = statement.getText(coverArtColumn);
                    // Narrowing with (int) keeps only the low 32 bits, so a stored 4294967297
                    // would read as 1.
                    int year = (int) statement.getLong(yearColumn);
                    int trackCount = (int) statement.getLong(trackCountColumn);
                    long artistId = statement.getLong(artistIdColumn);
                    int dateAdded = (int) statement.getLong(dateAddedColumn);
                    int status = (int) statement.getLong(statusColumn);
                    // create_data and update_date stay long, while date_added above is narrowed to
                    // int.
                    long createDate = statement.getLong(createDateColumn);
                    long updateDate = statement.getLong(updateDateColumn);
                    String attribute1 = statement.getText(attribute1Column);
                    String attribute2 = statement.getText(attribute2Column);
                    String attribute3 = statement.getText(attribute3Column);
                    String attribute4 = statement.getText(attribute4Column);
                    String attribute5 = statement.getText(attribute5Column);
                    album = new AlbumModel(id, artist, title, coverArt, year, trackCount, artistId, dateAdded, status,
                            createDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5);
                } else {
                    album = null;
                }
            } finally {
                // Closing in finally releases the statement on every path, including a throw from
                // a column lookup or from the AlbumModel constructor.
                statement.close();
            }
            return album;
        } catch (Throwable throwable) {
            // The throw keyword only tells the compiler that this branch ends. sneakyThrow itself
            // throws the original throwable, so callers see the same exception type and not a
            // wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the very object passed in is thrown, whatever
        // its class.
        throw (T) thrown;
    }
}
