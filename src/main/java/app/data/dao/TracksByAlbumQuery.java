package app.data.dao;

import java.util.ArrayList;

import app.db.CursorUtil;
import app.db.sqlite.DatabaseConnection;
import app.db.sqlite.DatabaseCursor;
import app.media3.TrackModel;
import kotlin.jvm.functions.Function1;

/**
 * Loads the active tracks (status = 1) of one album, with each row mapped to a TrackModel.
 */
public final class TracksByAlbumQuery implements Function1 {
    public final long $albumId;

    public TracksByAlbumQuery(long albumId) {
        this.$albumId = albumId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long albumId = this.$albumId;
        DatabaseCursor query = ((DatabaseConnection) obj).query("SELECT * FROM tracks WHERE album_id = ? AND status = 1");
        try {
            query.bindLong(1, albumId);
            // Column indices are resolved once, outside the loop; the names must match the tracks
            // columns exactly.
            int idColumn = CursorUtil.getColumnIndex(query, "id");
            int mediaStoreIdColumn = CursorUtil.getColumnIndex(query, "media_store_id");
            int titleColumn = CursorUtil.getColumnIndex(query, "title");
            int artistColumn = CursorUtil.getColumnIndex(query, "artist");
            int pathColumn = CursorUtil.getColumnIndex(query, "path");
            int durationColumn = CursorUtil.getColumnIndex(query, "duration");
            int albumColumn = CursorUtil.getColumnIndex(query, "album");
            int genreColumn = CursorUtil.getColumnIndex(query, "genre");
            int coverArtColumn = CursorUtil.getColumnIndex(query, "cover_art");
            int trackColumn = CursorUtil.getColumnIndex(query, "track_id");
            int discColumn = CursorUtil.getColumnIndex(query, "disc_number");
            int folderNameColumn = CursorUtil.getColumnIndex(query, "folder_name");
            int albumIdColumn = CursorUtil.getColumnIndex(query, "album_id");
            int artistIdColumn = CursorUtil.getColumnIndex(query, "artist_id");
            int genreIdColumn = CursorUtil.getColumnIndex(query, "genre_id");
            int yearColumn = CursorUtil.getColumnIndex(query, "year");
            int sizeColumn = CursorUtil.getColumnIndex(query, "size");
            int dateAddedColumn = CursorUtil.getColumnIndex(query, "date_added");
            int orderInPlaylistColumn = CursorUtil.getColumnIndex(query, "order_in_playlist");
            int flagsColumn = CursorUtil.getColumnIndex(query, "flags");
            int coverStatusColumn = CursorUtil.getColumnIndex(query, "coverStatus");
            int statusColumn = CursorUtil.getColumnIndex(query, "status");
            int createdDateColumn = CursorUtil.getColumnIndex(query, "create_data");
            int updateDateColumn = CursorUtil.getColumnIndex(query, "update_date");
            int attribute1Column = CursorUtil.getColumnIndex(query, "attribute1");
            int attribute2Column = CursorUtil.getColumnIndex(query, "attribute2");
            int attribute3Column = CursorUtil.getColumnIndex(query, "attribute3");
            int attribute4Column = CursorUtil.getColumnIndex(query, "attribute4");
            int attribute5Column = CursorUtil.getColumnIndex(query, "attribute5");
            ArrayList tracks = new ArrayList();
            while (query.moveToNext()) {
                long rowId = query.getLong(idColumn);
                long mediaStoreId = query.getLong(mediaStoreIdColumn);
                String title = query.getString(titleColumn);
                String artist = query.getString(artistColumn);
                String path = query.getString(pathColumn);
                // Integer columns are read as long and narrowed to int, so out-of-range values
                // wrap.
                int duration = (int) query.getLong(durationColumn);
                String album = query.getString(albumColumn);
                String genre = query.getString(genreColumn);
                String coverArt = query.getString(coverArtColumn);
                int track = (int) query.getLong(trackColumn);
                // A NULL disc_number stays null; a stored 0 becomes Integer 0, so the two remain
                // distinguishable.
                Integer disc = query.isNull(discColumn) ? null : Integer.valueOf((int) query.getLong(discColumn));
                // Arguments must keep TrackModel's constructor order; this call reads the rest of
                // the columns inline.
                tracks.add(new TrackModel(rowId, mediaStoreId, title, artist, path, duration, album, genre, coverArt, track, disc, query.getString(folderNameColumn), query.getLong(albumIdColumn), query.getLong(artistIdColumn), query.getLong(genreIdColumn), (int) query.getLong(yearColumn), query.getLong(sizeColumn), (int) query.getLong(dateAddedColumn), (int) query.getLong(orderInPlaylistColumn), (int) query.getLong(flagsColumn), (int) query.getLong(coverStatusColumn), (int) query.getLong(statusColumn), query.getLong(createdDateColumn), query.getLong(updateDateColumn), query.getString(attribute1Column), query.getString(attribute2Column), query.getString(attribute3Column), query.getString(attribute4Column), query.getString(attribute5Column)));
            }
            // An album with no active tracks yields an empty list.
            return tracks;
        } finally {
            // The cursor is closed on every exit, including when a read throws.
            query.close();
        }
    }
}
