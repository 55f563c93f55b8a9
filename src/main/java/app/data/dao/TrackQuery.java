/*
 * Runs one of two single-row lookups against a SQLiteConnection, chosen by queryType, and returns
 * the mapped row or null. Case 0 reads the tracks table by media store id into a TrackModel. Any
 * other value reads the trackPlayList table by track id into a SongRecord. The return type is
 * Object, so the caller has to know which queryType it passed to cast the result correctly. Every
 * path closes its prepared statement in a finally block, including when a column lookup throws.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;

import app.media3.SongRecord;
import app.media3.TrackModel;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
public final class TrackQuery implements Function1 {
    /**
     * Used as the media store id in case 0 and as the track id in every other case.
     */
    public final long id;
    // 0 selects the track by media store id, anything else the playlist entry by track id
    public final int queryType;

    public TrackQuery(long id, int queryType) {
        this.queryType = queryType;
        this.id = id;
    }

    /**
     * Both switch arms return from inside try/finally, so control never falls through from case 0
     * into default despite the missing break.
     */
    @Override
    public final Object invoke(Object connection) {
        int queryType = this.queryType;
        long id = this.id;
        switch (queryType) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // Filters on status = 1 as well as the id, so a row with a matching media_store_id
                // but another status yields null.
                String _sql = "SELECT * FROM tracks WHERE status = 1 AND media_store_id = ?";
                int _argIndex = 1;
                SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindLong(_argIndex, id);
                    // Column positions are resolved by name because the query uses SELECT *.
                    // getColumnIndexOrThrow throws if the table lacks any listed column, and the
                    // finally block still closes the statement.
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfMediaStoreId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "media_store_id");
                    int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    int _columnIndexOfArtist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist");
                    int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
                    int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
                    int _columnIndexOfAlbum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album");
                    int _columnIndexOfGenre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre");
                    int _columnIndexOfCoverArt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover_art");
                    int _columnIndexOfTrackId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_id");
                    int _columnIndexOfDiscNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disc_number");
                    int _columnIndexOfFolderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folder_name");
                    int _columnIndexOfAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album_id");
                    int _columnIndexOfArtistId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artist_id");
                    int _columnIndexOfGenreId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genre_id");
                    int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
                    int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
                    int _columnIndexOfDateAdded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_added");
                    int _columnIndexOfOrderInPlaylist = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_in_playlist");
                    int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
                    int _columnIndexOfCoverStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverStatus");
                    int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                    int _columnIndexOfCreateData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_data");
                    int _columnIndexOfUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_date");
                    int _columnIndexOfAttribute1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute1");
                    int _columnIndexOfAttribute2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute2");
                    int _columnIndexOfAttribute3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute3");
                    int _columnIndexOfAttribute4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute4");
                    int _columnIndexOfAttribute5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute5");
                    TrackModel trackModel = null;
                    // Steps only once, so at most the first matching row is mapped. With no match,
                    // trackModel stays null and null is returned.
                    if (_stmt.step()) {
                        long _tmpId = _stmt.getLong(_columnIndexOfId);
                        long _tmpMediaStoreId = _stmt.getLong(_columnIndexOfMediaStoreId);
                        String _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                        String _tmpArtist = _stmt.getText(_columnIndexOfArtist);
                        String _tmpPath = _stmt.getText(_columnIndexOfPath);
                        // Integer columns are read as long and narrowed with an int cast, which
                        // keeps only the low 32 bits. For example, a stored 4294967297 becomes 1.
                        // The same holds for track_id, year, date_added, order_in_playlist, flags,
                        // coverStatus and status.
                        int _tmpDuration = (int) _stmt.getLong(_columnIndexOfDuration);
                        String _tmpAlbum = _stmt.getText(_columnIndexOfAlbum);
                        String _tmpGenre = _stmt.getText(_columnIndexOfGenre);
                        String _tmpCoverArt = _stmt.getText(_columnIndexOfCoverArt);
                        int _tmpTrackId = (int) _stmt.getLong(_columnIndexOfTrackId);
                        Integer _tmpDiscNumber;
                        // disc_number is the only tracks column tested for SQL NULL, so it maps to
                        // a null Integer. The other numeric columns go through getLong regardless.
                        if (_stmt.isNull(_columnIndexOfDiscNumber)) {
                            _tmpDiscNumber = null;
                        } else {
                            int _tmp = (int) _stmt.getLong(_columnIndexOfDiscNumber);
                            _tmpDiscNumber = _tmp;
                        }
                        String _tmpFolderName = _stmt.getText(_columnIndexOfFolderName);
                        long _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId);
                        long _tmpArtistId = _stmt.getLong(_columnIndexOfArtistId);
                        long _tmpGenreId = _stmt.getLong(_columnIndexOfGenreId);
                        int _tmpYear = (int) _stmt.getLong(_columnIndexOfYear);
                        long _tmpSize = _stmt.getLong(_columnIndexOfSize);
                        int _tmpDateAdded = (int) _stmt.getLong(_columnIndexOfDateAdded);
                        int _tmpOrderInPlaylist = (int) _stmt.getLong(_columnIndexOfOrderInPlaylist);
                        int _tmpFlags = (int) _stmt.getLong(_columnIndexOfFlags);
                        int _tmpCoverStatus = (int) _stmt.getLong(_columnIndexOfCoverStatus);
                        int _tmpStatus = (int) _stmt.getLong(_columnIndexOfStatus);
                        long _tmpCreateData = _stmt.getLong(_columnIndexOfCreateData);
                        long _tmpUpdateDate = _stmt.getLong(_columnIndexOfUpdateDate);
                        String _tmpAttribute1 = _stmt.getText(_columnIndexOfAttribute1);
                        String _tmpAttribute2 = _stmt.getText(_columnIndexOfAttribute2);
                        String _tmpAttribute3 = _stmt.getText(_columnIndexOfAttribute3);
                        String _tmpAttribute4 = _stmt.getText(_columnIndexOfAttribute4);
                        String _tmpAttribute5 = _stmt.getText(_columnIndexOfAttribute5);
                        // The arguments are positional and must follow TrackModel's constructor
                        // order. Swapping two same-typed values, such as albumId and artistId,
                        // would still compile but store them in the wrong fields.
                        trackModel = new TrackModel(_tmpId, _tmpMediaStoreId, _tmpTitle, _tmpArtist, _tmpPath, _tmpDuration, _tmpAlbum, _tmpGenre, _tmpCoverArt, _tmpTrackId, _tmpDiscNumber, _tmpFolderName, _tmpAlbumId, _tmpArtistId, _tmpGenreId, _tmpYear, _tmpSize, _tmpDateAdded, _tmpOrderInPlaylist, _tmpFlags, _tmpCoverStatus, _tmpStatus, _tmpCreateData, _tmpUpdateDate, _tmpAttribute1, _tmpAttribute2, _tmpAttribute3, _tmpAttribute4, _tmpAttribute5);
                    }
                    return trackModel;
                } finally {
                    _stmt.close();
                }
            default:
                SQLiteConnection _connection_1 = (SQLiteConnection) connection;
                // The track id binds to the first placeholder. The second placeholder,
                // playlists_id, is bound to the literal 1 on the next lines rather than to a
                // field.
                String _sql_1 = "SELECT * FROM trackPlayList WHERE track_id=?  and  playlists_id= ? and status=1";
                int _argIndex_1 = 1;
                SQLiteStatement _stmt_1 = _connection_1.prepare(_sql_1);
                try {
                    _stmt_1.bindLong(_argIndex_1, id);
                    _argIndex_1 = 2;
                    _stmt_1.bindLong(_argIndex_1, 1L);
                    int _columnIndexOfId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "id");
                    int _columnIndexOfTrackId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "track_id");
                    int _columnIndexOfPlaylistsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "playlists_id");
                    int _columnIndexOfStatus_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "status");
                    int _columnIndexOfCreateData_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "create_data");
                    int _columnIndexOfUpdateDate_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "update_date");
                    int _columnIndexOfAttribute1_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "attribute1");
                    int _columnIndexOfAttribute2_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "attribute2");
                    int _columnIndexOfAttribute3_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "attribute3");
                    int _columnIndexOfAttribute4_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "attribute4");
                    int _columnIndexOfAttribute5_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "attribute5");
                    SongRecord songRecord = null;
                    if (_stmt_1.step()) {
                        Long _tmpId_1;
                        // The id column is read as a nullable Long, unlike in case 0, so a NULL id
                        // reaches SongRecord as null.
                        if (_stmt_1.isNull(_columnIndexOfId_1)) {
                            _tmpId_1 = null;
                        } else {
                            long _tmp_1 = _stmt_1.getLong(_columnIndexOfId_1);
                            _tmpId_1 = _tmp_1;
                        }
                        long _tmpTrackId_1 = _stmt_1.getLong(_columnIndexOfTrackId_1);
                        long _tmpPlaylistsId = _stmt_1.getLong(_columnIndexOfPlaylistsId);
                        int _tmpStatus_1 = (int) _stmt_1.getLong(_columnIndexOfStatus_1);
                        long _tmpCreateData_1 = _stmt_1.getLong(_columnIndexOfCreateData_1);
                        long _tmpUpdateDate_1 = _stmt_1.getLong(_columnIndexOfUpdateDate_1);
                        String _tmpAttribute1_1 = _stmt_1.getText(_columnIndexOfAttribute1_1);
                        String _tmpAttribute2_1 = _stmt_1.getText(_columnIndexOfAttribute2_1);
                        String _tmpAttribute3_1 = _stmt_1.getText(_columnIndexOfAttribute3_1);
                        String _tmpAttribute4_1 = _stmt_1.getText(_columnIndexOfAttribute4_1);
                        String _tmpAttribute5_1 = _stmt_1.getText(_columnIndexOfAttribute5_1);
                        songRecord = new SongRecord(_tmpId_1, _tmpTrackId_1, _tmpPlaylistsId, _tmpStatus_1, _tmpCreateData_1, _tmpUpdateDate_1, _tmpAttribute1_1, _tmpAttribute2_1, _tmpAttribute3_1, _tmpAttribute4_1, _tmpAttribute5_1);
                    }
                    // Null when no trackPlayList row matched; otherwise the first row only.
                    return songRecord;
                } finally {
                    _stmt_1.close();
                }
        }
    }
}
