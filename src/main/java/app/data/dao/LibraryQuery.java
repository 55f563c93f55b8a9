/*
 * Packs four unrelated actions behind one Function1, chosen by selector. Selector 0 lists every
 * genre row as GenreModel. Selector 1 empties queue_items. Selector 2 lists active tracks whose
 * coverStatus is 3, newest create_data first. Any other value turns a TrackModel into its title in
 * lower case. Branches 0 to 2 each prepare one statement on the given connection and close it in a
 * finally block, while the last branch touches no database at all.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.media3.GenreModel;
import app.media3.TrackModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LibraryQuery implements Function1 {
    /**
     * Fixed at construction, so an instance always runs the same branch and each action needs its
     * own instance.
     */
    public final int selector;

    /**
     * No other state is held, so one instance can be invoked many times.
     */
    public LibraryQuery(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object db) {
        // The argument's type depends on selector: androidx.sqlite.SQLiteConnection for 0 to 2, a TrackModel otherwise. A
        // mismatch throws ClassCastException.
        switch (selector) {
            // all genres
            case 0: {
                // The cast sits inside the branch, so a wrong argument fails only when invoke
                // runs, not at construction.
                androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) db;
                // With no WHERE clause, genres with zero tracks or any status are included.
                final String _sql = "SELECT * FROM genres";
                // prepare runs before the try, so if it throws there is no statement to close.
                final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // Twelve columns, one per GenreModel constructor argument. Genres carry no
                    // album count, unlike artists.
                    final int _columnIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _columnIndexOfTitle = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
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
                    // An empty table gives an empty list, never null.
                    final List<GenreModel> _result = new ArrayList<GenreModel>();
                    // Each successful step exposes one genre row, read through the indexes found
                    // before the loop.
                    while (_stmt.step()) {
                        final GenreModel _item;
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                        final int _tmpTrackCnt;
                        // The long is narrowed to int, so a count above 2147483647 would wrap.
                        _tmpTrackCnt = (int) (_stmt.getLong(_columnIndexOfTrackCnt));
                        final String _tmpAlbumArt;
                        _tmpAlbumArt = _stmt.getText(_columnIndexOfAlbumArt);
                        final int _tmpStatus;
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
                        // Argument order follows the lookups above. title and album_art are both
                        // String, so swapping them would still compile.
                        _item = new GenreModel(_tmpId,_tmpTitle,_tmpTrackCnt,_tmpAlbumArt,_tmpStatus,_tmpCreateData,_tmpUpdateDate,_tmpAttribute1,_tmpAttribute2,_tmpAttribute3,_tmpAttribute4,_tmpAttribute5);
                        _result.add(_item);
                    }
                    // Returned from inside the try, and the finally still closes the statement
                    // before control reaches the caller.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // clear the play queue
            case 1: {
                androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) db;
                // With no WHERE clause, every queue item is removed, including one marked current
                // by ArtistTrackQuery selector 1.
                final String _sql = "DELETE FROM queue_items";
                final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // One step runs the DELETE, and an already empty table is not an error.
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            // active tracks with cover status 3, newest first
            case 2: {
                androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) db;
                // The 3 for coverStatus and the 1 for status are fixed in the SQL text, so a
                // different filter needs another branch. Rows with equal create_data come back in
                // no guaranteed order.
                final String _sql = "SELECT * FROM tracks WHERE status = 1 AND coverStatus = 3 ORDER BY create_data DESC";
                final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // The same twenty-nine columns as the other track queries are resolved by
                    // name, with coverStatus looked up exactly as spelled.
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
                    // Empty when no active track has coverStatus 3.
                    final List<TrackModel> _result = new ArrayList<TrackModel>();
                    // One TrackModel per row, appended in ORDER BY order, so the first element has
                    // the largest create_data.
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
                        // duration is narrowed from long to int, so a value above 2147483647 would
                        // wrap.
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
                        // Only disc_number maps NULL to null; the other integer columns go
                        // straight through getLong.
                        if (_stmt.isNull(_columnIndexOfDiscNumber)) {
                            _tmpDiscNumber = null;
                        } else {
                            _tmpDiscNumber = (int) (_stmt.getLong(_columnIndexOfDiscNumber));
                        }
                        final String _tmpFolderName;
                        _tmpFolderName = _stmt.getText(_columnIndexOfFolderName);
                        final long _tmpAlbumId;
                        // album_id, artist_id and genre_id are read as long ids with no NULL
                        // check.
                        _tmpAlbumId = _stmt.getLong(_columnIndexOfAlbumId);
                        final long _tmpArtistId;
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
                        // Always 3 here, and status just below is always 1, because of the WHERE
                        // clause.
                        _tmpCoverStatus = (int) (_stmt.getLong(_columnIndexOfCoverStatus));
                        final int _tmpStatus;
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
                        // Same argument order as in ArtistTrackQuery and RandomTrackQuery, so a
                        // change to the TrackModel constructor must be made in all three.
                        _item = new TrackModel(_tmpId,_tmpMediaStoreId,_tmpTitle,_tmpArtist,_tmpPath,_tmpDuration,_tmpAlbum,_tmpGenre,_tmpCoverArt,_tmpTrackId,_tmpDiscNumber,_tmpFolderName,_tmpAlbumId,_tmpArtistId,_tmpGenreId,_tmpYear,_tmpSize,_tmpDateAdded,_tmpOrderInPlaylist,_tmpFlags,_tmpCoverStatus,_tmpStatus,_tmpCreateData,_tmpUpdateDate,_tmpAttribute1,_tmpAttribute2,_tmpAttribute3,_tmpAttribute4,_tmpAttribute5);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs after the return value is built, and also when a getText or getLong
                    // call throws during mapping.
                    _stmt.close();
                }
            }
            // lower-cased title of a track, used as a key
            default: {
                // Here the argument is a track, not a connection, so no statement is prepared and
                // nothing needs closing.
                TrackModel t = (TrackModel) db;
                // Locale.ROOT keeps the result the same under every device locale: under a Turkish
                // default locale, plain toLowerCase would turn "TITLE" into "tıtle" with a dotless
                // i. For example, "Abbey Road" becomes "abbey road". A null title throws
                // NullPointerException.
                return t.title.toLowerCase(Locale.ROOT);
            }
        }
    }
}
