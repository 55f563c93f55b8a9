/*
 * Loads the tracks of one album whose status is 1 when invoked with a SQLiteConnection, returning
 * them as a list of TrackModel objects. The statement is prepared, bound with the album id,
 * stepped row by row and closed in a finally block. The same row-to-TrackModel mapping appears in
 * TracksByArtistQuery and TracksByFolderQuery, so a change to the tracks columns or to the
 * TrackModel constructor has to be made in all three.
 */
package app.data.dao;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.media3.TrackModel;
import kotlin.jvm.functions.Function1;

public final class TracksByAlbumQuery implements Function1 {
    /**
     * The album id matched against album_id; it is fixed at construction, so one instance always
     * runs the same query.
     */
    public final long $albumId;

    public TracksByAlbumQuery(long albumId) {
        this.$albumId = albumId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long albumId = this.$albumId;
        SQLiteStatement query = ((SQLiteConnection) obj).prepare("SELECT * FROM tracks WHERE album_id = ? AND status = 1");
        try {
            query.bindLong(1, albumId);
            // Each column index is resolved by name once before stepping, instead of relying on
            // the column order that SELECT * returns.
            int idColumn = SQLiteStatementUtil.getColumnIndex(query, "id");
            int mediaStoreIdColumn = SQLiteStatementUtil.getColumnIndex(query, "media_store_id");
            int titleColumn = SQLiteStatementUtil.getColumnIndex(query, "title");
            int artistColumn = SQLiteStatementUtil.getColumnIndex(query, "artist");
            int pathColumn = SQLiteStatementUtil.getColumnIndex(query, "path");
            int durationColumn = SQLiteStatementUtil.getColumnIndex(query, "duration");
            int albumColumn = SQLiteStatementUtil.getColumnIndex(query, "album");
            int genreColumn = SQLiteStatementUtil.getColumnIndex(query, "genre");
            int coverArtColumn = SQLiteStatementUtil.getColumnIndex(query, "cover_art");
            int trackColumn = SQLiteStatementUtil.getColumnIndex(query, "track_id");
            int discColumn = SQLiteStatementUtil.getColumnIndex(query, "disc_number");
            int folderNameColumn = SQLiteStatementUtil.getColumnIndex(query, "folder_name");
            int albumIdColumn = SQLiteStatementUtil.getColumnIndex(query, "album_id");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndex(query, "artist_id");
            int genreIdColumn = SQLiteStatementUtil.getColumnIndex(query, "genre_id");
            int yearColumn = SQLiteStatementUtil.getColumnIndex(query, "year");
            int sizeColumn = SQLiteStatementUtil.getColumnIndex(query, "size");
            int dateAddedColumn = SQLiteStatementUtil.getColumnIndex(query, "date_added");
            int orderInPlaylistColumn = SQLiteStatementUtil.getColumnIndex(query, "order_in_playlist");
            int flagsColumn = SQLiteStatementUtil.getColumnIndex(query, "flags");
            int coverStatusColumn = SQLiteStatementUtil.getColumnIndex(query, "coverStatus");
            int statusColumn = SQLiteStatementUtil.getColumnIndex(query, "status");
            int createdDateColumn = SQLiteStatementUtil.getColumnIndex(query, "create_data");
            int updateDateColumn = SQLiteStatementUtil.getColumnIndex(query, "update_date");
            int attribute1Column = SQLiteStatementUtil.getColumnIndex(query, "attribute1");
            int attribute2Column = SQLiteStatementUtil.getColumnIndex(query, "attribute2");
            int attribute3Column = SQLiteStatementUtil.getColumnIndex(query, "attribute3");
            int attribute4Column = SQLiteStatementUtil.getColumnIndex(query, "attribute4");
            int attribute5Column = SQLiteStatementUtil.getColumnIndex(query, "attribute5");
            ArrayList tracks = new ArrayList();
            // An album with no active tracks yields an empty list, not null.
            while (query.step()) {
                long rowId = query.getLong(idColumn);
                long mediaStoreId = query.getLong(mediaStoreIdColumn);
                String title = query.getText(titleColumn);
                String artist = query.getText(artistColumn);
                String path = query.getText(pathColumn);
                // Duration and the other int fields are read with getLong and narrowed to int, so
                // a stored value above Integer.MAX_VALUE would wrap.
                int duration = (int) query.getLong(durationColumn);
                String album = query.getText(albumColumn);
                String genre = query.getText(genreColumn);
                String coverArt = query.getText(coverArtColumn);
                int track = (int) query.getLong(trackColumn);
                // disc_number is the only column checked for NULL: a NULL disc becomes a null
                // Integer, while NULL in the other integer columns reads as 0 through getLong.
                Integer disc = query.isNull(discColumn) ? null : Integer.valueOf((int) query.getLong(discColumn));
                // The 29 constructor arguments follow the order of the column lookups above; keep
                // the two aligned when adding a column.
                tracks.add(new TrackModel(rowId, mediaStoreId, title, artist, path, duration, album, genre, coverArt, track, disc, query.getText(folderNameColumn), query.getLong(albumIdColumn), query.getLong(artistIdColumn), query.getLong(genreIdColumn), (int) query.getLong(yearColumn), query.getLong(sizeColumn), (int) query.getLong(dateAddedColumn), (int) query.getLong(orderInPlaylistColumn), (int) query.getLong(flagsColumn), (int) query.getLong(coverStatusColumn), (int) query.getLong(statusColumn), query.getLong(createdDateColumn), query.getLong(updateDateColumn), query.getText(attribute1Column), query.getText(attribute2Column), query.getText(attribute3Column), query.getText(attribute4Column), query.getText(attribute5Column)));
            }
            return tracks;
        } finally {
            query.close();
        }
    }
}
