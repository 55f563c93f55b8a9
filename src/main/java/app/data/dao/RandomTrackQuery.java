/*
 * Reads a random sample of active tracks. Each invoke binds limit into one SELECT that shuffles
 * status 1 rows with ORDER BY RANDOM() and keeps the first limit of them. Each row is then mapped
 * to a TrackModel with the same twenty-nine-column mapping the other track queries use. The
 * statement is prepared on the connection passed in and closed in a finally block.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import app.media3.TrackModel;
import kotlin.jvm.functions.Function1;

public final class RandomTrackQuery implements Function1 {
    /**
     * Bound as the LIMIT parameter on every call. A value of 0 gives an empty list, and since
     * SQLite treats a negative LIMIT as no limit, -1 returns every active track in random order.
     */
    public final int limit;

    /**
     * The sample size is fixed per instance, while repeated invokes of one instance each draw a
     * fresh random order.
     */
    public RandomTrackQuery(int limit) {
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object db) {
        // The argument must be a SQLiteConnection, or the cast throws ClassCastException.
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) db;
        // RANDOM() gives each row a new random key on every execution, so two calls with the same
        // limit usually differ. SQLite sorts all matching rows before applying the limit.
        final String _sql = "SELECT * FROM tracks WHERE status = 1 ORDER BY RANDOM() LIMIT ?";
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // For example, limit 5 with 3 active tracks returns those 3 in random order, so limit
            // is an upper bound and not a guaranteed count.
            _stmt.bindLong(1, limit);
            // Indexes are resolved by name once, before the loop, and reused for every row.
            final int _columnIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfMediaStoreId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_store_id");
            final int _columnIndexOfTitle = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfArtist = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist");
            final int _columnIndexOfPath = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
            final int _columnIndexOfDuration = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
            final int _columnIndexOfAlbum = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album");
            final int _columnIndexOfGenre = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
            final int _columnIndexOfCoverArt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover_art");
            final int _columnIndexOfTrackId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_id");
            final int _columnIndexOfDiscNumber = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disc_number");
            final int _columnIndexOfFolderName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_name");
            final int _columnIndexOfAlbumId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album_id");
            final int _columnIndexOfArtistId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist_id");
            final int _columnIndexOfGenreId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre_id");
            final int _columnIndexOfYear = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
            final int _columnIndexOfSize = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
            final int _columnIndexOfDateAdded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_added");
            final int _columnIndexOfOrderInPlaylist = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_in_playlist");
            final int _columnIndexOfFlags = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
            final int _columnIndexOfCoverStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverStatus");
            final int _columnIndexOfStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfCreateData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_data");
            final int _columnIndexOfUpdateDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_date");
            final int _columnIndexOfAttribute1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute1");
            final int _columnIndexOfAttribute2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute2");
            final int _columnIndexOfAttribute3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute3");
            final int _columnIndexOfAttribute4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute4");
            final int _columnIndexOfAttribute5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute5");
            // Grows by one TrackModel per returned row and is never null.
            final List<TrackModel> _result = new ArrayList<TrackModel>();
            // Rows arrive already shuffled, and the loop keeps that order.
            while (_stmt.step()) {
                final TrackModel _item;
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final long _tmpMediaStoreId;
                _tmpMediaStoreId = _stmt.getLong(_columnIndexOfMediaStoreId);
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                final String _tmpArtist;
                _tmpArtist = _stmt.getText(_columnIndexOfArtist);
                final String _tmpPath;
                _tmpPath = _stmt.getText(_columnIndexOfPath);
                final int _tmpDuration;
                // duration and the other int fields are narrowed from long, so values outside int
                // range wrap: for example, 4294967297 becomes 1.
                _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
                final String _tmpAlbum;
                _tmpAlbum = _stmt.getText(_columnIndexOfAlbum);
                final String _tmpGenre;
                _tmpGenre = _stmt.getText(_columnIndexOfGenre);
                final String _tmpCoverArt;
                _tmpCoverArt = _stmt.getText(_columnIndexOfCoverArt);
                final int _tmpTrackId;
                _tmpTrackId = (int) (_stmt.getLong(_columnIndexOfTrackId));
                final Integer _tmpDiscNumber;
                // A NULL disc_number stays null, while every other column is read without a NULL
                // check.
                if (_stmt.isNull(_columnIndexOfDiscNumber)) {
                    _tmpDiscNumber = null;
                } else {
                    _tmpDiscNumber = (int) (_stmt.getLong(_columnIndexOfDiscNumber));
                }
                final String _tmpFolderName;
                _tmpFolderName = _stmt.getText(_columnIndexOfFolderName);
                final long _tmpAlbumId;
                _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId);
                final long _tmpArtistId;
                // Unlike the track branch of ArtistTrackQuery, artist_id is not restricted to one
                // artist here.
                _tmpArtistId = _stmt.getLong(_columnIndexOfArtistId);
                final long _tmpGenreId;
                _tmpGenreId = _stmt.getLong(_columnIndexOfGenreId);
                final int _tmpYear;
                _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                final long _tmpSize;
                _tmpSize = _stmt.getLong(_columnIndexOfSize);
                final int _tmpDateAdded;
                // date_added is narrowed to int while size above stays long.
                _tmpDateAdded = (int) (_stmt.getLong(_columnIndexOfDateAdded));
                final int _tmpOrderInPlaylist;
                _tmpOrderInPlaylist = (int) (_stmt.getLong(_columnIndexOfOrderInPlaylist));
                final int _tmpFlags;
                _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
                final int _tmpCoverStatus;
                _tmpCoverStatus = (int) (_stmt.getLong(_columnIndexOfCoverStatus));
                final int _tmpStatus;
                // Always 1 for a returned row, because the WHERE clause keeps only status 1.
                _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
                final long _tmpCreateData;
                _tmpCreateData = _stmt.getLong(_columnIndexOfCreateData);
                final long _tmpUpdateDate;
                _tmpUpdateDate = _stmt.getLong(_columnIndexOfUpdateDate);
                final String _tmpAttribute1;
                _tmpAttribute1 = _stmt.getText(_columnIndexOfAttribute1);
                final String _tmpAttribute2;
                _tmpAttribute2 = _stmt.getText(_columnIndexOfAttribute2);
                final String _tmpAttribute3;
                _tmpAttribute3 = _stmt.getText(_columnIndexOfAttribute3);
                final String _tmpAttribute4;
                _tmpAttribute4 = _stmt.getText(_columnIndexOfAttribute4);
                final String _tmpAttribute5;
                _tmpAttribute5 = _stmt.getText(_columnIndexOfAttribute5);
                // Argument order matches the other track queries, so all of them must change
                // together if the TrackModel constructor changes.
                _item = new TrackModel(_tmpId,_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpPath,_tmpDuration,_tmpAlbum,_tmpGenre,_tmpCoverArt,_tmpTrackId,_tmpDiscNumber,_tmpFolderName,_tmpAlbumId,_tmpArtistId,_tmpGenreId,_tmpYear,_tmpSize,_tmpDateAdded,_tmpOrderInPlaylist,_tmpFlags,_tmpCoverStatus,_tmpStatus,_tmpCreateData,_tmpUpdateDate,_tmpAttribute1,_tmpAttribute2,_tmpAttribute3,_tmpAttribute4,_tmpAttribute5);
                _result.add(_item);
            }
            // The list is complete when returned, and the statement is closed right after in the
            // finally block.
            return _result;
        } finally {
            // Closes the statement even when mapping a row throws, so no open statement is left on
            // the connection.
            _stmt.close();
        }
    }
}
