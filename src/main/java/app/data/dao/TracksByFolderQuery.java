/*
 * Provides two steps for showing a folder's tracks, chosen by the variant fixed at construction.
 * Variant 0 runs on a SQLiteConnection and returns the tracks whose folder_name equals the folder
 * and whose status is 1, one per media_store_id, mapped to TrackModel with the same column mapping
 * as the other track queries. Any other variant takes a List of tracks already loaded, passes it
 * through the title mode read from the show_filename preference and sorts the result with the sort
 * order stored for the folder. The two variants share only the folder string; each call does one
 * of the steps.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.media3.TrackModel;
import app.media3.TrackSortComparator;
import app.playlist4.PlaylistUtils;
import prefs.PreferenceStore;
import app.util.FolderExclusions;
import app.tracks.TitleModeKt;
import kotlin.jvm.functions.Function1;

/**
 * Variant 0 treats the argument as a SQLiteConnection and folder as the folder_name to match;
 * any other variant treats the argument as a track list and uses folder only to look up the sort
 * order.
 */
public final class TracksByFolderQuery implements Function1 {
    public final int variant;
    public final String folder;

    public TracksByFolderQuery(String folder, int variant) {
        this.variant = variant;
        this.folder = folder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // variant 0 loads the tracks of a folder, any other sorts a given track list for the folder
        switch (this.variant) {
            case 0:
                String folderName = this.folder;
                // GROUP BY media_store_id keeps one row per media_store_id, so duplicate rows for
                // the same media item appear once; with no aggregate, SQLite takes the other
                // columns of each group from one of its rows without a defined choice.
                SQLiteStatement query = ((SQLiteConnection) obj).prepare("SELECT * FROM tracks WHERE folder_name = ? AND status = 1 COLLATE NOCASE GROUP BY media_store_id");
                try {
                    // The folder name is bound as text; a folder with no matching rows yields an
                    // empty list.
                    query.bindText(1, folderName);
                    // Column indices are resolved once by name, as in the other track queries,
                    // before any row is read.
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
                        // A NULL disc_number becomes a null Integer; the other integer columns
                        // read NULL as 0.
                        Integer disc = query.isNull(discColumn) ? null : Integer.valueOf((int) query.getLong(discColumn));
                        // This is the row's own folder_name, read back for the model rather than
                        // copied from the bound parameter.
                        String trackFolderName = query.getText(folderNameColumn);
                        long albumId = query.getLong(albumIdColumn);
                        long artistId = query.getLong(artistIdColumn);
                        long genreId = query.getLong(genreIdColumn);
                        int year = (int) query.getLong(yearColumn);
                        long size = query.getLong(sizeColumn);
                        // dateAdded, orderInPlaylist, flags, coverStatus and status are read as
                        // long and narrowed to int for TrackModel, so values beyond the int range
                        // would wrap.
                        int dateAdded = (int) query.getLong(dateAddedColumn);
                        int orderInPlaylist = (int) query.getLong(orderInPlaylistColumn);
                        int flags = (int) query.getLong(flagsColumn);
                        int coverStatus = (int) query.getLong(coverStatusColumn);
                        int status = (int) query.getLong(statusColumn);
                        long createdDate = query.getLong(createdDateColumn);
                        long updateDate = query.getLong(updateDateColumn);
                        String attribute1 = query.getText(attribute1Column);
                        String attribute2 = query.getText(attribute2Column);
                        String attribute3 = query.getText(attribute3Column);
                        String attribute4 = query.getText(attribute4Column);
                        String attribute5 = query.getText(attribute5Column);
                        // The 29 values go to TrackModel in the same order the other track queries
                        // use; keep that order when changing the constructor.
                        tracks.add(new TrackModel(rowId, mediaStoreId, title, artist, path, duration, album, genre, coverArt, track, disc, trackFolderName, albumId, artistId, genreId, year, size, dateAdded, orderInPlaylist, flags, coverStatus, status, createdDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5));
                    }
                    return tracks;
                } finally {
                    // Closed in finally so the statement is released on return or on exception.
                    query.close();
                }
            default:
                // The argument must be a List of tracks; any other type fails the cast.
                List list = (List) obj;
                // 2 is passed as the default for show_filename, and the title mode runs before
                // sorting, so the comparator works on the tracks as applyTitleMode returns them.
                ArrayList filtered = TitleModeKt.applyTitleMode(PreferenceStore.getInt("show_filename", 2), list);
                // The sort order is looked up per folder, so two folders can list the same tracks
                // in different orders.
                int folderSortOrder = FolderExclusions.getFolderSortOrder(this.folder);
                // The result of sortSafely is not used; the list returned below is the one from
                // applyTitleMode, so any ordering comes from sortSafely acting on that list
                // itself.
                PlaylistUtils.sortSafely(filtered, new TrackSortComparator(folderSortOrder));
                return filtered;
        }
    }
}
