/*
 * Bundles three SQL actions behind one Function1 type, so a caller picks the action with selector
 * and supplies the id through key. Selector 0 reads one active artist and gives an ArtistModel or
 * null. Selector 1 marks queue items of a track as current and gives Unit. Any other value gives
 * the active tracks of an artist as a List of TrackModel. Every branch prepares its own statement,
 * binds key as its only parameter and closes the statement in a finally block. ArtistDao2 uses
 * selector 0 through getArtistById.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import app.media3.ArtistModel;
import app.media3.TrackModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of three statements chosen by selector, each bound to key. The argument to invoke is
 * cast to androidx.sqlite.SQLiteConnection, so any other type throws ClassCastException.
 */
public final class ArtistTrackQuery implements Function1 {
    /**
     * Chooses the branch in invoke: 0, 1, or anything else, including negative values, for the
     * track list.
     */
    public final int selector;
    /**
     * Bound as parameter 1 in every branch: an artist id for selector 0 and the default branch,
     * and a track_id for selector 1.
     */
    public final long key;

    /**
     * Arguments come as (key, selector), the reverse of the field order, so new
     * ArtistTrackQuery(5, 0) reads artist 5.
     */
    public ArtistTrackQuery(long key, int selector) {
        this.selector = selector;
        this.key = key;
    }

    @Override
    public final Object invoke(Object db) {
        // The result type differs per branch, so callers must cast to what their selector returns.
        switch (selector) {
            // active artist with tracks, by id
            case 0: {
                androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) db;
                final String _sql = "SELECT * FROM artists WHERE id = ? AND track_cnt > 0 AND status = 1";
                // prepare runs before the try, so if it throws on bad SQL there is no statement
                // yet to close.
                final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // Binding comes first because the parameter must be set before the first step.
                    _stmt.bindLong(1, key);
                    // Indexes are looked up by name before stepping, so the mapping works whatever
                    // order SELECT * yields. A missing column throws before any row is read.
                    final int _columnIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _columnIndexOfTitle = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    final int _columnIndexOfAlbumCnt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album_cnt");
                    final int _columnIndexOfTrackCnt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track_cnt");
                    final int _columnIndexOfAlbumArt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "album_art");
                    final int _columnIndexOfStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                    final int _columnIndexOfCreateData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_data");
                    final int _columnIndexOfUpdateDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_date");
                    final int _columnIndexOfAttribute1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute1");
                    final int _columnIndexOfAttribute2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute2");
                    final int _columnIndexOfAttribute3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute3");
                    final int _columnIndexOfAttribute4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute4");
                    final int _columnIndexOfAttribute5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attribute5");
                    final ArtistModel _result;
                    // Steps at most once, so only the first matching row becomes the result, and
                    // no match gives null.
                    if (_stmt.step()) {
                        final long _tmpId;
                        // Values are read only after step has returned true and a row is current.
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                        final int _tmpAlbumCnt;
                        // The long is cast down to int, and a value beyond int range wraps: for
                        // example, 4294967297 becomes 1.
                        _tmpAlbumCnt = (int) (_stmt.getLong(_columnIndexOfAlbumCnt));
                        final int _tmpTrackCnt;
                        // The WHERE clause keeps only rows with track_cnt above 0.
                        _tmpTrackCnt = (int) (_stmt.getLong(_columnIndexOfTrackCnt));
                        final String _tmpAlbumArt;
                        _tmpAlbumArt = _stmt.getText(_columnIndexOfAlbumArt);
                        final int _tmpStatus;
                        // Always 1 for a returned row, since the WHERE clause keeps only status 1.
                        _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
                        final long _tmpCreateData;
                        // The two dates stay long, unlike the counts and status above.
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
                        // Constructor arguments follow the column order the insert adapter writes:
                        // id, title, both counts, art, status, the two dates, then attribute1 to
                        // attribute5.
                        _result = new ArtistModel(_tmpId,_tmpTitle,_tmpAlbumCnt,_tmpTrackCnt,_tmpAlbumArt,_tmpStatus,_tmpCreateData,_tmpUpdateDate,_tmpAttribute1,_tmpAttribute2,_tmpAttribute3,_tmpAttribute4,_tmpAttribute5);
                    } else {
                        // A missing or filtered-out artist is marked by null, not an exception,
                        // and getArtistById returns it as is.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on every path out of the try, including the return and any exception
                    // from binding or reading.
                    _stmt.close();
                }
            }
            // mark the queue item of a track as current
            case 1: {
                androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) db;
                // Every queue item with this track_id is set current. This statement does not
                // reset is_current on any other item.
                final String _sql = "UPDATE queue_items SET is_current = 1 WHERE track_id = ?";
                final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    _stmt.bindLong(1, key);
                    // Returns Unit whether or not any row matched.
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            // active tracks of an artist
            default: {
                androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) db;
                // Reached for every selector other than 0 and 1.
                final String _sql = "SELECT * FROM tracks WHERE artist_id = ? AND status = 1";
                final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // The same key is now matched against tracks.artist_id.
                    _stmt.bindLong(1, key);
                    // Twenty-nine columns are resolved, one per TrackModel constructor argument.
                    // Each must exist in tracks or the lookup throws, and coverStatus is looked up
                    // exactly as spelled.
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
                    // Starts empty, so an artist with no active tracks, or an unknown id, gives an
                    // empty list rather than null.
                    final List<TrackModel> _result = new ArrayList<TrackModel>();
                    // Each step moves to the next row, and the loop ends when step returns false
                    // after the last one.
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
                        // disc_number is the only column checked for NULL, so a missing disc
                        // number stays null in the Integer instead of becoming a number.
                        if (_stmt.isNull(_columnIndexOfDiscNumber)) {
                            _tmpDiscNumber = null;
                        } else {
                            _tmpDiscNumber = (int) (_stmt.getLong(_columnIndexOfDiscNumber));
                        }
                        final String _tmpFolderName;
                        _tmpFolderName = _stmt.getText(_columnIndexOfFolderName);
                        final long _tmpAlbumId;
                        // album_id, artist_id and genre_id stay long. Because of the WHERE clause,
                        // artist_id here always equals key.
                        _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId);
                        final long _tmpArtistId;
                        _tmpArtistId = _stmt.getLong(_columnIndexOfArtistId);
                        final long _tmpGenreId;
                        _tmpGenreId = _stmt.getLong(_columnIndexOfGenreId);
                        final int _tmpYear;
                        _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                        final long _tmpSize;
                        // size stays long while date_added below is narrowed to int, so a
                        // date_added above 2147483647 would wrap.
                        _tmpSize = _stmt.getLong(_columnIndexOfSize);
                        final int _tmpDateAdded;
                        _tmpDateAdded = (int) (_stmt.getLong(_columnIndexOfDateAdded));
                        final int _tmpOrderInPlaylist;
                        _tmpOrderInPlaylist = (int) (_stmt.getLong(_columnIndexOfOrderInPlaylist));
                        final int _tmpFlags;
                        _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
                        final int _tmpCoverStatus;
                        _tmpCoverStatus = (int) (_stmt.getLong(_columnIndexOfCoverStatus));
                        final int _tmpStatus;
                        // Always 1 for a returned row, because of the status filter in the SQL.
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
                        // Argument order must match the TrackModel constructor exactly. Several
                        // neighbours share a type, such as the long album, artist and genre ids,
                        // so a swap would still compile and quietly mix values.
                        _item = new TrackModel(_tmpId,_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpPath,_tmpDuration,_tmpAlbum,_tmpGenre,_tmpCoverArt,_tmpTrackId,_tmpDiscNumber,_tmpFolderName,_tmpAlbumId,_tmpArtistId,_tmpGenreId,_tmpYear,_tmpSize,_tmpDateAdded,_tmpOrderInPlaylist,_tmpFlags,_tmpCoverStatus,_tmpStatus,_tmpCreateData,_tmpUpdateDate,_tmpAttribute1,_tmpAttribute2,_tmpAttribute3,_tmpAttribute4,_tmpAttribute5);
                        // Rows are appended in the order SQLite yields them, which is not
                        // guaranteed here since the SQL has no ORDER BY.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Frees the prepared statement even when mapping a row throws and the list is
                    // never returned.
                    _stmt.close();
                }
            }
        }
    }
}
