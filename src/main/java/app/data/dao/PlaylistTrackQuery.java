/*
 * Reads one active row by id, and the type given to the constructor chooses which table. Type 0
 * looks up playlists by its id column and fills a PlayListModel field by field. Any other type
 * looks up tracks by media_store_id and passes all twenty-nine columns to the TrackModel
 * constructor. Each branch binds the id, resolves column indexes by name, steps once and returns
 * null when no row with status 1 matches, closing the statement in finally.
 */
package app.data.dao;

import app.media3.PlayListModel;
import app.media3.TrackModel;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
public final class PlaylistTrackQuery implements Function1 {
    /**
     * 0 selects the playlist lookup; every other value selects the track lookup by media_store_id.
     */
    public final int type;
    /**
     * Bound as the only placeholder: a playlist id for type 0, and a media_store_id otherwise.
     */
    public final long id;

    /**
     * The argument order is id first, then type, while the fields are declared the other way
     * round; PlaylistDaoImpl passes (id, 0).
     */
    public PlaylistTrackQuery(long id, int type) {
        this.type = type;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every Throwable, including errors from prepare and step, goes to rethrow, so callers see
        // the original exception type.
        try {
            int type = this.type;
            long id = this.id;
            switch (type) {
                case 0: {
                    // obj must be a SQLiteConnection. The status = 1 filter means a playlist with
                    // any other status reads as absent.
                    SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT * FROM playlists WHERE id = ? AND status = 1");
                    PlayListModel playlist;
                    try {
                        // Binding before the column lookups works because the column names come
                        // from the prepared statement, not from a row.
                        cursor.bindLong(1, id);
                        // Each lookup throws if the column is missing, so a schema change fails
                        // here before any data is read.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "title");
                        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "status");
                        int coverArtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cover_art");
                        int manualUpdateCoverIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "manual_update_cover");
                        int createDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "create_data");
                        int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "update_date");
                        int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute1");
                        int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute2");
                        int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute3");
                        int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute4");
                        int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute5");
                        // Only the first row is read. A false step means there is no active
                        // playlist with this id, and null is returned.
                        if (cursor.step()) {
                            playlist = new PlayListModel();
                            // Fields are set one by one after the no-argument constructor, so a
                            // field left out here keeps its default value.
                            playlist.id = cursor.getLong(idIndex);
                            playlist.title = cursor.getText(titleIndex);
                            // status and manual_update_cover are read as long and narrowed to int
                            // by the cast, which keeps the low 32 bits.
                            playlist.status = (int) cursor.getLong(statusIndex);
                            playlist.coverArt = cursor.getText(coverArtIndex);
                            playlist.manualUpdateCover = (int) cursor.getLong(manualUpdateCoverIndex);
                            playlist.createData = cursor.getLong(createDataIndex);
                            playlist.updateDate = cursor.getLong(updateDateIndex);
                            playlist.attribute1 = cursor.getText(attribute1Index);
                            playlist.attribute2 = cursor.getText(attribute2Index);
                            playlist.attribute3 = cursor.getText(attribute3Index);
                            playlist.attribute4 = cursor.getText(attribute4Index);
                            playlist.attribute5 = cursor.getText(attribute5Index);
                        } else {
                            playlist = null;
                        }
                    } finally {
                        // Runs on the found and not-found paths and when a read throws, so the
                        // statement is released before invoke returns or throws.
                        cursor.close();
                    }
                    return playlist;
                }
                default: {
                    // Any type other than 0 lands here, including negative values. The lookup key
                    // is media_store_id, not the row id.
                    SQLiteStatement cursor = ((SQLiteConnection) obj).prepare("SELECT * FROM tracks WHERE status = 1 AND media_store_id = ?");
                    TrackModel track;
                    try {
                        cursor.bindLong(1, id);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                        int mediaStoreIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "media_store_id");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "title");
                        int artistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist");
                        int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "path");
                        int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "duration");
                        int albumIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album");
                        int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "genre");
                        int coverArtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cover_art");
                        int trackIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "track_id");
                        int discNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "disc_number");
                        int folderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "folder_name");
                        int albumIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_id");
                        int artistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_id");
                        int genreIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "genre_id");
                        int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "year");
                        int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "size");
                        int dateAddedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "date_added");
                        int orderInPlaylistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "order_in_playlist");
                        int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "flags");
                        int coverStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "coverStatus");
                        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "status");
                        int createDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "create_data");
                        int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "update_date");
                        int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute1");
                        int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute2");
                        int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute3");
                        int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute4");
                        int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute5");
                        // A single step reads the first matching row; with no match, track stays
                        // null and is returned as null.
                        boolean hasRow = cursor.step();
                        // discNumber is the only nullable value here: it starts null and is set
                        // only when the column holds a value, so a NULL disc number stays null in
                        // the TrackModel.
                        Integer discNumber = null;
                        track = null;
                        if (hasRow) {
                            long rowId = cursor.getLong(idIndex);
                            long mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                            String title = cursor.getText(titleIndex);
                            String artist = cursor.getText(artistIndex);
                            String path = cursor.getText(pathIndex);
                            // Values such as duration, year, date_added and flags are narrowed to
                            // int, while size, the other ids and the timestamps stay long. A
                            // stored value outside the int range would wrap.
                            int duration = (int) cursor.getLong(durationIndex);
                            String album = cursor.getText(albumIndex);
                            String genre = cursor.getText(genreIndex);
                            String coverArt = cursor.getText(coverArtIndex);
                            int trackId = (int) cursor.getLong(trackIdIndex);
                            if (!cursor.isNull(discNumberIndex)) {
                                discNumber = (int) cursor.getLong(discNumberIndex);
                            }
                            String folderName = cursor.getText(folderNameIndex);
                            long albumId = cursor.getLong(albumIdIndex);
                            long artistId = cursor.getLong(artistIdIndex);
                            long genreId = cursor.getLong(genreIdIndex);
                            int year = (int) cursor.getLong(yearIndex);
                            long size = cursor.getLong(sizeIndex);
                            int dateAdded = (int) cursor.getLong(dateAddedIndex);
                            int orderInPlaylist = (int) cursor.getLong(orderInPlaylistIndex);
                            int flags = (int) cursor.getLong(flagsIndex);
                            int coverStatus = (int) cursor.getLong(coverStatusIndex);
                            int status = (int) cursor.getLong(statusIndex);
                            long createData = cursor.getLong(createDataIndex);
                            long updateDate = cursor.getLong(updateDateIndex);
                            String attribute1 = cursor.getText(attribute1Index);
                            String attribute2 = cursor.getText(attribute2Index);
                            String attribute3 = cursor.getText(attribute3Index);
                            String attribute4 = cursor.getText(attribute4Index);
                            String attribute5 = cursor.getText(attribute5Index);
                            // Every value is passed by position, so the order must match the
                            // TrackModel constructor exactly. For example, swapping albumId and
                            // artistId would still compile and silently mix them up.
                            track = new TrackModel(rowId, mediaStoreId, title, artist, path, duration, album, genre,
                                    coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year, size,
                                    dateAdded, orderInPlaylist, flags, coverStatus, status, createData, updateDate,
                                    attribute1, attribute2, attribute3, attribute4, attribute5);
                        }
                    } finally {
                        // Closed in finally like the playlist branch, so the statement is released
                        // before the result or the exception leaves.
                        cursor.close();
                    }
                    return track;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T does nothing at runtime, so the caught Throwable is
        // rethrown unchanged, whether it is checked or not.
        throw (T) thrown;
    }
}
