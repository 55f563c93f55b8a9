/*
 * Loads lists of active tracks, those with status 1, from the tracks table through the
 * SQLiteConnection passed to invoke. The kind given at construction selects one of two queries
 * over the same stored string: kind 0 treats it as a search term matched against title and artist,
 * and any other kind treats it as a folder_name. Both branches map rows the same way: resolve
 * every column position by name, step through all rows, build one TrackModel per row and close the
 * statement in a finally block. Failures leave unchanged through rethrow.
 */
package app.data.dao;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.media3.TrackModel;
import kotlin.jvm.functions.Function1;

/**
 * Track list query: kind 0 searches title and artist for the argument, any other kind lists the
 * tracks of the folder named by the argument.
 */
public final class TrackListQuery implements Function1 {
    /**
     * Only 0 is handled on its own; every other value, including 1 or a negative number, selects
     * the folder query.
     */
    public final int queryKind;
    /**
     * Holds the search text for kind 0 and the folder name for every other kind.
     */
    public final String argument;

    /**
     * The string comes first and the kind second, so new TrackListQuery("rock", 0) searches for
     * rock, while new TrackListQuery("Music", 3) lists the folder Music.
     */
    public TrackListQuery(String str, int i) {
        this.queryKind = i;
        this.argument = str;
    }

    /**
     * The parameter must be a SQLiteConnection, or the cast throws ClassCastException. Both
     * branches return an ArrayList of TrackModel, which is empty when nothing matches.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.queryKind) {
                case 0: {
                    String str = this.argument;
                    // Each placeholder is wrapped in % on both sides, giving a substring match;
                    // SQLite LIKE ignores ASCII case by default, so "love" matches the title
                    // "Lovely Day". The newest tracks by date_added come first.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM tracks WHERE status = 1 AND (title LIKE '%' || ? || '%' OR artist LIKE '%' || ? || '%') ORDER BY date_added DESC");
                    ArrayList tracks;
                    try {
                        // The same text is bound twice because title and artist each have their
                        // own placeholder; a row matches if either column contains the text. A %
                        // or _ inside the text is passed through and acts as a LIKE wildcard.
                        statement.bindText(1, str);
                        statement.bindText(2, str);
                        // Column positions are looked up by name once before the loop, so the
                        // reads do not depend on the column order of SELECT *; a missing column
                        // throws here, before any row is read.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int mediaStoreIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_store_id");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int artistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist");
                        int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
                        int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                        int albumIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album");
                        int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                        int coverArtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cover_art");
                        int trackIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_id");
                        int discNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "disc_number");
                        int folderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folder_name");
                        int albumIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_id");
                        int artistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_id");
                        int genreIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre_id");
                        int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                        int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "size");
                        int dateAddedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date_added");
                        int orderInPlaylistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_in_playlist");
                        int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
                        int coverStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coverStatus");
                        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                        int createDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
                        int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
                        int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
                        int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
                        int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
                        int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
                        int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
                        // Created before stepping, so a search with no match returns an empty
                        // list.
                        tracks = new ArrayList();
                        // Rows are appended in the order SQLite returns them, which in this branch
                        // is date_added descending.
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            long mediaStoreId = statement.getLong(mediaStoreIdIndex);
                            String title = statement.getText(titleIndex);
                            String artist = statement.getText(artistIndex);
                            String path = statement.getText(pathIndex);
                            // Integer columns such as duration, track_id, year and date_added are
                            // read as long and narrowed to int, keeping only the low 32 bits, so a
                            // stored 4294967296 would become 0.
                            int duration = (int) statement.getLong(durationIndex);
                            String album = statement.getText(albumIndex);
                            String genre = statement.getText(genreIndex);
                            String coverArt = statement.getText(coverArtIndex);
                            int trackId = (int) statement.getLong(trackIdIndex);
                            // disc_number alone is tested for SQL NULL, so an absent disc number
                            // stays null in the model rather than being read as a number.
                            Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                            String folderName = statement.getText(folderNameIndex);
                            long albumId = statement.getLong(albumIdIndex);
                            long artistId = statement.getLong(artistIdIndex);
                            long genreId = statement.getLong(genreIdIndex);
                            int year = (int) statement.getLong(yearIndex);
                            long size = statement.getLong(sizeIndex);
                            int dateAdded = (int) statement.getLong(dateAddedIndex);
                            int orderInPlaylist = (int) statement.getLong(orderInPlaylistIndex);
                            int flags = (int) statement.getLong(flagsIndex);
                            int coverStatus = (int) statement.getLong(coverStatusIndex);
                            int status = (int) statement.getLong(statusIndex);
                            long createData = statement.getLong(createDataIndex);
                            long updateDate = statement.getLong(updateDateIndex);
                            String attribute1 = statement.getText(attribute1Index);
                            String attribute2 = statement.getText(attribute2Index);
                            String attribute3 = statement.getText(attribute3Index);
                            String attribute4 = statement.getText(attribute4Index);
                            String attribute5 = statement.getText(attribute5Index);
                            // The TrackModel arguments follow these locals in order; adding or
                            // moving a column means updating the index lookups, the locals and
                            // this call together.
                            tracks.add(new TrackModel(id, mediaStoreId, title, artist, path, duration, album, genre, coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year, size, dateAdded, orderInPlaylist, flags, coverStatus, status, createData, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5));
                        }
                    } finally {
                        // Closing in finally frees the statement even when a read throws; the list
                        // is returned only after the statement is closed.
                        statement.close();
                    }
                    return tracks;
                }
                default: {
                    String str2 = this.argument;
                    // GROUP BY media_store_id collapses rows that share a media_store_id into a
                    // single entry, and with SELECT * SQLite fills the other columns from one row
                    // of each group. The query has no ORDER BY, so the result order is not fixed.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM tracks WHERE folder_name = ? AND status = 1 COLLATE NOCASE GROUP BY media_store_id");
                    ArrayList tracks;
                    try {
                        // The folder name is the only parameter and is compared with = rather than
                        // LIKE, so a partial folder name does not match.
                        statement.bindText(1, str2);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int mediaStoreIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "media_store_id");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int artistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist");
                        int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
                        int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                        int albumIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album");
                        int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                        int coverArtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cover_art");
                        int trackIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_id");
                        int discNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "disc_number");
                        int folderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folder_name");
                        int albumIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_id");
                        int artistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_id");
                        int genreIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre_id");
                        int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                        int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "size");
                        int dateAddedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date_added");
                        int orderInPlaylistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_in_playlist");
                        int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
                        int coverStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coverStatus");
                        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                        int createDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
                        int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
                        int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
                        int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
                        int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
                        int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
                        int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
                        tracks = new ArrayList();
                        // The mapping below repeats the search branch field for field, so a schema
                        // change has to be applied to both branches.
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            long mediaStoreId = statement.getLong(mediaStoreIdIndex);
                            String title = statement.getText(titleIndex);
                            String artist = statement.getText(artistIndex);
                            String path = statement.getText(pathIndex);
                            int duration = (int) statement.getLong(durationIndex);
                            String album = statement.getText(albumIndex);
                            String genre = statement.getText(genreIndex);
                            String coverArt = statement.getText(coverArtIndex);
                            int trackId = (int) statement.getLong(trackIdIndex);
                            Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                            String folderName = statement.getText(folderNameIndex);
                            long albumId = statement.getLong(albumIdIndex);
                            long artistId = statement.getLong(artistIdIndex);
                            long genreId = statement.getLong(genreIdIndex);
                            int year = (int) statement.getLong(yearIndex);
                            long size = statement.getLong(sizeIndex);
                            int dateAdded = (int) statement.getLong(dateAddedIndex);
                            int orderInPlaylist = (int) statement.getLong(orderInPlaylistIndex);
                            int flags = (int) statement.getLong(flagsIndex);
                            int coverStatus = (int) statement.getLong(coverStatusIndex);
                            int status = (int) statement.getLong(statusIndex);
                            long createData = statement.getLong(createDataIndex);
                            long updateDate = statement.getLong(updateDateIndex);
                            String attribute1 = statement.getText(attribute1Index);
                            String attribute2 = statement.getText(attribute2Index);
                            String attribute3 = statement.getText(attribute3Index);
                            String attribute4 = statement.getText(attribute4Index);
                            String attribute5 = statement.getText(attribute5Index);
                            tracks.add(new TrackModel(id, mediaStoreId, title, artist, path, duration, album, genre, coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year, size, dateAdded, orderInPlaylist, flags, coverStatus, status, createData, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5));
                        }
                    } finally {
                        statement.close();
                    }
                    return tracks;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only tells the compiler that this path
            // ends the method.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so checked
        // exceptions escape without a throws clause.
        throw (T) thrown;
    }
}
