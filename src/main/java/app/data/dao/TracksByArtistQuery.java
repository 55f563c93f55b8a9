/*
 * Backs two read queries on a SQLiteConnection, picked by the variant fixed at construction.
 * Variant 0 selects the tracks of an artist whose status is 1 and maps each row to a TrackModel
 * with the same per-column mapping as TracksByAlbumQuery. Any other variant selects only the track
 * ids of rows in trackPlayList with status 1, newest first. Both branches prepare, bind one id,
 * step through the rows into a fresh ArrayList and close the statement in finally, so the caller
 * gets a list that may be empty but is not null. The element type differs by variant: TrackModel
 * for 0, Long otherwise.
 */
package app.data.dao;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.media3.TrackModel;
import kotlin.jvm.functions.Function1;

/**
 * Runs against a SQLiteConnection; the variant fixed at construction picks the query, and id is
 * an artist id for variant 0 and a playlist id for any other variant.
 */
public final class TracksByArtistQuery implements Function1 {
    public final int variant;
    public final long id;

    public TracksByArtistQuery(long id, int variant) {
        this.variant = variant;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // variant 0 loads the tracks of an artist, any other the track ids of a playlist
        switch (this.variant) {
            case 0:
                long artistId = this.id;
                SQLiteStatement query = ((SQLiteConnection) obj).prepare("SELECT * FROM tracks WHERE artist_id = ? AND status = 1");
                try {
                    query.bindLong(1, artistId);
                    // Indices are looked up by column name before the loop, so SELECT * works
                    // whatever order the tracks columns are in.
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
                    // One TrackModel is added per matching row; no matching rows gives an empty
                    // list.
                    while (query.step()) {
                        long rowId = query.getLong(idColumn);
                        long mediaStoreId = query.getLong(mediaStoreIdColumn);
                        String title = query.getText(titleColumn);
                        String artist = query.getText(artistColumn);
                        String path = query.getText(pathColumn);
                        int duration = (int) query.getLong(durationColumn);
                        String album = query.getText(albumColumn);
                        String genre = query.getText(genreColumn);
                        String coverArt = query.getText(coverArtColumn);
                        int track = (int) query.getLong(trackColumn);
                        // Only disc_number keeps NULL as a null Integer; a NULL in the other
                        // integer columns reads as 0.
                        Integer disc = query.isNull(discColumn) ? null : Integer.valueOf((int) query.getLong(discColumn));
                        // Arguments follow the same 29-field order as the other track queries;
                        // integer columns such as duration, year and flags are narrowed from long
                        // to int.
                        tracks.add(new TrackModel(rowId, mediaStoreId, title, artist, path, duration, album, genre, coverArt, track, disc, query.getText(folderNameColumn), query.getLong(albumIdColumn), query.getLong(artistIdColumn), query.getLong(genreIdColumn), (int) query.getLong(yearColumn), query.getLong(sizeColumn), (int) query.getLong(dateAddedColumn), (int) query.getLong(orderInPlaylistColumn), (int) query.getLong(flagsColumn), (int) query.getLong(coverStatusColumn), (int) query.getLong(statusColumn), query.getLong(createdDateColumn), query.getLong(updateDateColumn), query.getText(attribute1Column), query.getText(attribute2Column), query.getText(attribute3Column), query.getText(attribute4Column), query.getText(attribute5Column)));
                    }
                    return tracks;
                } finally {
                    query.close();
                }
            default:
                long playlistId = this.id;
                // ORDER BY create_data DESC puts the most recently created membership rows first,
                // and the returned list keeps that order.
                SQLiteStatement playlistQuery = ((SQLiteConnection) obj).prepare("SELECT track_id FROM trackPlayList WHERE playlists_id= ? and status=1 ORDER BY create_data DESC");
                try {
                    playlistQuery.bindLong(1, playlistId);
                    ArrayList trackIds = new ArrayList();
                    while (playlistQuery.step()) {
                        // The query selects a single column, so index 0 is track_id; each id is
                        // boxed to Long.
                        trackIds.add(Long.valueOf(playlistQuery.getLong(0)));
                    }
                    return trackIds;
                } finally {
                    // Closed in finally so the statement is released even when a step throws.
                    playlistQuery.close();
                }
        }
    }
}
