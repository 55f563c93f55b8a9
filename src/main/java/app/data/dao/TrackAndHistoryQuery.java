/*
 * Reads the tracks and trackHistory tables on a Room connection and maps rows into TrackModel or
 * TrackRecord objects. Every branch follows the same path: prepare a fixed SELECT, bind key,
 * resolve each column index by name, step through the rows, build one object per row, and close
 * the statement in a finally block. All three branches read only status 1 rows. The two tracks
 * branches share one column layout and one TrackModel mapping; the history branch has a smaller
 * layout of its own. Errors leave unchanged through sneakyThrow.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.media3.TrackModel;
import app.media3.TrackRecord;

/**
 * Runs one of three reads chosen by mode, with key as the single SQL parameter. Mode 0 and the
 * history branch return a list, empty when nothing matches; mode 1 returns one TrackModel or
 * null.
 */
public final class TrackAndHistoryQuery implements Function1 {
    /**
     * Any value other than 0 or 1 falls to the history branch, so a mode of 2 or -1 reads
     * trackHistory.
     */
    public final int mode;
    /**
     * Its meaning follows mode: an album_id for 0, a media_store_id for 1, and the lowest
     * start_time to include otherwise.
     */
    public final long key;

    /**
     * Parameters come as key then mode, the reverse of the field order.
     */
    public TrackAndHistoryQuery(long key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            int mode = this.mode;
            long key = this.key;
            // mode 0: tracks of an album; 1: track by media store id; otherwise: history since a start time
            switch (mode) {
                // Each case returns from inside its own block, so no branch falls through to the
                // next.
                case 0:
                    {
                        // Only status 1 rows of the album are read; rows with any other status
                        // never reach the list.
                        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT * FROM tracks WHERE album_id = ? AND status = 1");
                        ArrayList list;
                        try {
                            statement.bindLong(1, key);
                            // All 29 columns are resolved by name before the first step. A missing
                            // column throws from getColumnIndexOrThrow and nothing is returned.
                            // The indexes are then reused for every row.
                            int idColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int mediaStoreIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_store_id");
                            int titleColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                            int artistColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist");
                            int pathColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
                            int durationColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                            int albumColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album");
                            int genreColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                            int coverArtColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cover_art");
                            int trackIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_id");
                            int discNumberColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "disc_number");
                            int folderNameColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folder_name");
                            int albumIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_id");
                            int artistIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_id");
                            int genreIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre_id");
                            int yearColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                            int sizeColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "size");
                            int dateAddedColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date_added");
                            int orderInPlaylistColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_in_playlist");
                            int flagsColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
                            int coverStatusColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coverStatus");
                            int statusColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                            int createDateColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
                            int updateDateColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
                            int attribute1Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
                            int attribute2Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
                            int attribute3Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
                            int attribute4Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
                            int attribute5Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
                            // Created only after every lookup succeeds, so the returned list is
                            // never null; with no matching row it stays empty.
                            list = new ArrayList<>();
                            // Each row becomes one TrackModel in the order returned. The SQL sets
                            // no ORDER BY, so that order is not fixed.
                            while (statement.step()) {
                                long id = statement.getLong(idColumn);
                                long mediaStoreId = statement.getLong(mediaStoreIdColumn);
                                String title = statement.getText(titleColumn);
                                String artist = statement.getText(artistColumn);
                                String path = statement.getText(pathColumn);
                                // duration, year, dateAdded and the other int fields are narrowed
                                // from 64-bit values and keep only the low 32 bits; a stored
                                // 2147483648 would read as -2147483648.
                                int duration = (int) statement.getLong(durationColumn);
                                String album = statement.getText(albumColumn);
                                String genre = statement.getText(genreColumn);
                                String coverArt = statement.getText(coverArtColumn);
                                // track_id is read as int for TrackModel, while the history
                                // branch keeps it as long.
                                int trackId = (int) statement.getLong(trackIdColumn);
                                Integer discNumber;
                                // disc_number is the one nullable int in this mapping. isNull is
                                // checked first, so NULL maps to null instead of being read as a
                                // number.
                                if (statement.isNull(discNumberColumn)) {
                                    discNumber = null;
                                } else {
                                    discNumber = (int) statement.getLong(discNumberColumn);
                                }
                                String folderName = statement.getText(folderNameColumn);
                                // albumId is read back from the row even though the WHERE clause
                                // makes it equal key on every row this branch returns.
                                long albumId = statement.getLong(albumIdColumn);
                                long artistId = statement.getLong(artistIdColumn);
                                long genreId = statement.getLong(genreIdColumn);
                                int year = (int) statement.getLong(yearColumn);
                                long size = statement.getLong(sizeColumn);
                                int dateAdded = (int) statement.getLong(dateAddedColumn);
                                int orderInPlaylist = (int) statement.getLong(orderInPlaylistColumn);
                                int flags = (int) statement.getLong(flagsColumn);
                                int coverStatus = (int) statement.getLong(coverStatusColumn);
                                int status = (int) statement.getLong(statusColumn);
                                // create_data and update_date stay long, while date_added above is
                                // narrowed to int.
                                long createDate = statement.getLong(createDateColumn);
                                long updateDate = statement.getLong(updateDateColumn);
                                String attribute1 = statement.getText(attribute1Column);
                                String attribute2 = statement.getText(attribute2Column);
                                String attribute3 = statement.getText(attribute3Column);
                                String attribute4 = statement.getText(attribute4Column);
                                String attribute5 = statement.getText(attribute5Column);
                                // The TrackModel argument order follows the column lookups above.
                                // Column names and constructor positions must stay aligned
                                // whenever either one changes.
                                list.add(new TrackModel(id, mediaStoreId, title, artist, path, duration, album, genre,
                                        coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year,
                                        size, dateAdded, orderInPlaylist, flags, coverStatus, status, createDate,
                                        updateDate, attribute1, attribute2, attribute3, attribute4, attribute5));
                            }
                        } finally {
                            // Closing in finally releases the statement even if a row fails to
                            // map.
                            statement.close();
                        }
                        return list;
                    }
                case 1:
                    {
                        // Looks up a track by its media_store_id rather than by its own id, again
                        // only at status 1.
                        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT * FROM tracks WHERE media_store_id = ? AND status = 1");
                        Object result;
                        try {
                            statement.bindLong(1, key);
                            // Same 29-column lookup as the album branch. The two must change
                            // together whenever the tracks layout changes.
                            int idColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int mediaStoreIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_store_id");
                            int titleColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                            int artistColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist");
                            int pathColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
                            int durationColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                            int albumColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album");
                            int genreColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                            int coverArtColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cover_art");
                            int trackIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_id");
                            int discNumberColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "disc_number");
                            int folderNameColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folder_name");
                            int albumIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_id");
                            int artistIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_id");
                            int genreIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre_id");
                            int yearColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                            int sizeColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "size");
                            int dateAddedColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date_added");
                            int orderInPlaylistColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_in_playlist");
                            int flagsColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
                            int coverStatusColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coverStatus");
                            int statusColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                            int createDateColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
                            int updateDateColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
                            int attribute1Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
                            int attribute2Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
                            int attribute3Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
                            int attribute4Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
                            int attribute5Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
                            // step is called once, so if several rows share a media_store_id, only
                            // the first is returned.
                            boolean hasRow = statement.step();
                            // Both start as null, so a missing row returns null and a NULL
                            // disc_number passes null to TrackModel.
                            Integer discNumber = null;
                            result = null;
                            if (hasRow) {
                                long id = statement.getLong(idColumn);
                                long mediaStoreId = statement.getLong(mediaStoreIdColumn);
                                String title = statement.getText(titleColumn);
                                String artist = statement.getText(artistColumn);
                                String path = statement.getText(pathColumn);
                                // The same int narrowing as in mode 0 applies to every (int) cast
                                // in this branch.
                                int duration = (int) statement.getLong(durationColumn);
                                String album = statement.getText(albumColumn);
                                String genre = statement.getText(genreColumn);
                                String coverArt = statement.getText(coverArtColumn);
                                int trackId = (int) statement.getLong(trackIdColumn);
                                if (!statement.isNull(discNumberColumn)) {
                                    discNumber = (int) statement.getLong(discNumberColumn);
                                    result = discNumber;
                                }
                                String folderName = statement.getText(folderNameColumn);
                                long albumId = statement.getLong(albumIdColumn);
                                long artistId = statement.getLong(artistIdColumn);
                                long genreId = statement.getLong(genreIdColumn);
                                int year = (int) statement.getLong(yearColumn);
                                long size = statement.getLong(sizeColumn);
                                int dateAdded = (int) statement.getLong(dateAddedColumn);
                                int orderInPlaylist = (int) statement.getLong(orderInPlaylistColumn);
                                int flags = (int) statement.getLong(flagsColumn);
                                int coverStatus = (int) statement.getLong(coverStatusColumn);
                                int status = (int) statement.getLong(statusColumn);
                                long createDate = statement.getLong(createDateColumn);
                                long updateDate = statement.getLong(updateDateColumn);
                                String attribute1 = statement.getText(attribute1Column);
                                String attribute2 = statement.getText(attribute2Column);
                                String attribute3 = statement.getText(attribute3Column);
                                String attribute4 = statement.getText(attribute4Column);
                                String attribute5 = statement.getText(attribute5Column);
                                // result ends as the TrackModel whenever a row exists, and any
                                // earlier value is replaced here.
                                result = new TrackModel(id, mediaStoreId, title, artist, path, duration, album, genre,
                                        coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year,
                                        size, dateAdded, orderInPlaylist, flags, coverStatus, status, createDate,
                                        updateDate, attribute1, attribute2, attribute3, attribute4, attribute5);
                            }
                        } finally {
                            // Released in finally even if the lookup or the model constructor
                            // throws.
                            statement.close();
                        }
                        return result;
                    }
                default:
                    {
                        // The bound key is an inclusive lower bound on start_time. A key of 1000
                        // keeps rows whose start_time is 1000 or more, and they come newest
                        // start_time first.
                        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                                .prepare("SELECT * FROM trackHistory WHERE status = 1 AND start_time >= ? ORDER BY start_time DESC");
                        ArrayList list;
                        try {
                            statement.bindLong(1, key);
                            // Twelve columns are resolved for TrackRecord. The history layout is
                            // separate from tracks, so these indexes are not shared with the other
                            // branches.
                            int idColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int trackIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_id");
                            int statusColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                            int createDateColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
                            int updateDateColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
                            int startTimeColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_time");
                            int stopTimeColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_time");
                            int attribute1Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
                            int attribute2Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
                            int attribute3Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
                            int attribute4Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
                            int attribute5Column = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
                            // As in mode 0, the list exists before the loop, so an empty history
                            // returns an empty list.
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // id is nullable in TrackRecord, so a NULL id is kept as
                                // null rather than read as 0.
                                Long id = statement.isNull(idColumn) ? null : Long.valueOf(statement.getLong(idColumn));
                                // track_id, stop_time and the other non-id columns are read with
                                // plain getters and no null check.
                                long trackId = statement.getLong(trackIdColumn);
                                int status = (int) statement.getLong(statusColumn);
                                long createDate = statement.getLong(createDateColumn);
                                long updateDate = statement.getLong(updateDateColumn);
                                // Every row here has start_time at or above key because of the
                                // WHERE clause.
                                long startTime = statement.getLong(startTimeColumn);
                                long stopTime = statement.getLong(stopTimeColumn);
                                String attribute1 = statement.getText(attribute1Column);
                                String attribute2 = statement.getText(attribute2Column);
                                String attribute3 = statement.getText(attribute3Column);
                                String attribute4 = statement.getText(attribute4Column);
                                String attribute5 = statement.getText(attribute5Column);
                                // TrackRecord takes id first and the five attributes last,
                                // matching the read order above.
                                list.add(new TrackRecord(id, trackId, status, createDate, updateDate, startTime,
                                        stopTime, attribute1, attribute2, attribute3, attribute4, attribute5));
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
            // sneakyThrow throws the original throwable; the throw keyword only tells the compiler
            // that this path ends.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so this throws the same object it was
        // given, whatever its class.
        throw (T) thrown;
    }
}
