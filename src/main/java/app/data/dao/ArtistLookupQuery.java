/*
 * Runs one of three parameterised lookups on the SQLiteConnection passed to invoke and maps the
 * result rows to app models. The kind chosen at construction picks the table: kind 0 reads one
 * artist from artists, kind 1 reads every matching track from tracks filtered by genre_id, and any
 * other kind reads one entry from trackHistory keyed by track_id. Every branch binds the stored id
 * as its only parameter, resolves column positions by name before stepping, and closes the
 * statement in a finally block. Throwables leave through rethrow without being wrapped.
 */
package app.data.dao;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.media3.ArtistModel;
import app.media3.TrackModel;
import app.media3.TrackRecord;
import kotlin.jvm.functions.Function1;

/**
 * Lookup by id: kind 0 loads an artist, kind 1 lists the tracks of a genre, any other kind loads
 * the history entry of a track.
 */
public final class ArtistLookupQuery implements Function1 {
    /**
     * Chooses the branch of invoke; only 0 and 1 have their own branches, so 2, -1 or any other
     * value selects the trackHistory lookup.
     */
    public final int queryKind;
    /**
     * Bound as the single parameter in every branch: an artist id for kind 0, a genre_id for kind
     * 1 and a track_id for any other kind.
     */
    public final long id;

    /**
     * The id comes first and the kind second, the reverse of the field order, so new
     * ArtistLookupQuery(42, 1) lists the tracks of genre 42 rather than looking up artist 1.
     */
    public ArtistLookupQuery(long id, int i) {
        this.queryKind = i;
        this.id = id;
    }

    /**
     * The argument must be a SQLiteConnection or the cast in the chosen branch throws
     * ClassCastException; the result is an ArtistModel or null for kind 0, an ArrayList of
     * TrackModel for kind 1, and a TrackRecord or null for any other kind.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            int queryKind = this.queryKind;
            long id = this.id;
            switch (queryKind) {
                case 0: {
                    // Only artists with a track_cnt above zero and status 1 are returned, so an
                    // artist row that exists but has track_cnt 0 or another status also yields
                    // null.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM artists WHERE id = ? AND track_cnt > 0 AND status = 1");
                    ArtistModel artistModel;
                    try {
                        statement.bindLong(1, id);
                        // Column positions are resolved by name once, before any row is read, so
                        // the reads below do not depend on the column order of SELECT *; a missing
                        // column makes getColumnIndexOrThrow throw before stepping.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int albumCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_cnt");
                        int trackCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_cnt");
                        int albumArtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album_art");
                        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                        int createDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
                        int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
                        int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
                        int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
                        int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
                        int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
                        int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
                        // Only the first result row is read; step returning false means no
                        // matching row, which leads to a null result.
                        if (statement.step()) {
                            // The counts and status are read as long and narrowed to int, which
                            // keeps only the low 32 bits, so a stored 4294967297 would arrive as
                            // 1.
                            artistModel = new ArtistModel(statement.getLong(idIndex), statement.getText(titleIndex), (int) statement.getLong(albumCountIndex), (int) statement.getLong(trackCountIndex), statement.getText(albumArtIndex), (int) statement.getLong(statusIndex), statement.getLong(createDataIndex), statement.getLong(updateDateIndex), statement.getText(attribute1Index), statement.getText(attribute2Index), statement.getText(attribute3Index), statement.getText(attribute4Index), statement.getText(attribute5Index));
                        } else {
                            artistModel = null;
                        }
                    } finally {
                        // Closing in finally releases the prepared statement whether mapping
                        // succeeds or a getter throws; the result is returned only after the
                        // close.
                        statement.close();
                    }
                    return artistModel;
                }
                case 1: {
                    // Matches every active track of the genre, in no fixed order since the query
                    // has no ORDER BY.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM tracks WHERE genre_id = ? AND status = 1");
                    ArrayList tracks;
                    try {
                        statement.bindLong(1, id);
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
                        // The list exists before the loop starts, so a genre with no active tracks
                        // returns an empty list rather than null.
                        tracks = new ArrayList();
                        while (statement.step()) {
                            long trackRowId = statement.getLong(idIndex);
                            long mediaStoreId = statement.getLong(mediaStoreIdIndex);
                            String title = statement.getText(titleIndex);
                            String artist = statement.getText(artistIndex);
                            String path = statement.getText(pathIndex);
                            int duration = (int) statement.getLong(durationIndex);
                            String album = statement.getText(albumIndex);
                            String genre = statement.getText(genreIndex);
                            String coverArt = statement.getText(coverArtIndex);
                            int trackId = (int) statement.getLong(trackIdIndex);
                            // disc_number is the only track column checked for SQL NULL, so an
                            // absent disc number stays a null Integer instead of being read as a
                            // number.
                            Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                            String folderName = statement.getText(folderNameIndex);
                            long albumId = statement.getLong(albumIdIndex);
                            long artistId = statement.getLong(artistIdIndex);
                            long genreId = statement.getLong(genreIdIndex);
                            int year = (int) statement.getLong(yearIndex);
                            long size = statement.getLong(sizeIndex);
                            int dateAdded = (int) statement.getLong(dateAddedIndex);
                            // Each row yields one TrackModel in step order; the constructor
                            // arguments follow the index lookups above, so adding a column means
                            // changing both the lookups and this call.
                            tracks.add(new TrackModel(trackRowId, mediaStoreId, title, artist, path, duration, album, genre, coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year, size, dateAdded, (int) statement.getLong(orderInPlaylistIndex), (int) statement.getLong(flagsIndex), (int) statement.getLong(coverStatusIndex), (int) statement.getLong(statusIndex), statement.getLong(createDataIndex), statement.getLong(updateDateIndex), statement.getText(attribute1Index), statement.getText(attribute2Index), statement.getText(attribute3Index), statement.getText(attribute4Index), statement.getText(attribute5Index)));
                        }
                    } finally {
                        statement.close();
                    }
                    return tracks;
                }
                default: {
                    // Reads the active history entry of a track; if several rows match, only the
                    // first one SQLite returns is mapped.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM trackHistory WHERE track_id = ?  AND status = 1");
                    TrackRecord trackRecord;
                    try {
                        statement.bindLong(1, id);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int trackIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_id");
                        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                        int createDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
                        int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
                        int startTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_time");
                        int stopTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_time");
                        int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
                        int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
                        int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
                        int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
                        int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
                        if (statement.step()) {
                            // The history id is nullable: a SQL NULL id becomes a null Long, while
                            // track_id and the time columns are read as plain longs.
                            Long historyId = !statement.isNull(idIndex) ? Long.valueOf(statement.getLong(idIndex)) : null;
                            trackRecord = new TrackRecord(historyId, statement.getLong(trackIdIndex), (int) statement.getLong(statusIndex), statement.getLong(createDataIndex), statement.getLong(updateDateIndex), statement.getLong(startTimeIndex), statement.getLong(stopTimeIndex), statement.getText(attribute1Index), statement.getText(attribute2Index), statement.getText(attribute3Index), statement.getText(attribute4Index), statement.getText(attribute5Index));
                        } else {
                            trackRecord = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return trackRecord;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; putting throw in front of the call lets the compiler treat
            // this path as ending the method.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is, while
        // the call site infers T as RuntimeException and needs no throws clause.
        throw (T) thrown;
    }
}
