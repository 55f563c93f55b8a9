/*
 * Defines a version 2 Room database schema of nine tables: tracks, playlists, queue_items,
 * trackPlayList, trackHistory, artists, albums, genres and play_statistics_model. Room calls
 * createAllTables to build a fresh file, dropAllTables to clear it, the on* hooks around opening
 * and migrating, and onValidateSchema to check an existing file against the expected layout. The
 * SQL in createAllTables and the TableInfo descriptions in onValidateSchema must describe the same
 * columns, types, nullability, primary keys and indices, or a file built by createAllTables would
 * fail its own validation. The only state held is the database reference, which onOpen uses.
 */
package app.db.schema;

import androidx.room.RoomOpenDelegate;
import com.dormerex.musicplayer.mp3.audio.player.db.databases.SongsDatabase_Impl;

import androidx.room.util.TableInfo;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Supplies Room with the schema version, the identity hashes and the lifecycle callbacks for one
 * database. A change to any table has to be made in three places together: the CREATE statement,
 * the matching TableInfo description, and the version and hashes passed to super.
 */
public final class SongsDatabaseSchema extends RoomOpenDelegate {
    /**
     * Set once in the constructor and never reassigned; onOpen passes each opened connection to
     * this database's invalidation tracker.
     */
    public final SongsDatabase_Impl database;

    /**
     * onOpen calls a method on this reference, so constructing with null only fails later, when a
     * connection is opened.
     */
    public SongsDatabaseSchema(SongsDatabase_Impl database) {
        // Passes schema version 2, the identity hash and a legacy identity hash. The first hash is
        // the same value createAllTables writes into room_master_table, and Room compares the
        // stored hash with these values on open to detect a file whose schema no migration
        // accounts for.
        super(2, "650c9e51c6d26681fa91cd2044c6bc1b", "b17778585e85e74791712ad03b897844");
        this.database = database;
    }

    // Creates every table and index, then records the schema identity hash.
    @Override
    public void createAllTables(androidx.sqlite.SQLiteConnection connection) {
        // Every tracks column except disc_number is NOT NULL, so each insert must supply all of
        // them, including the five attribute columns. Because id is AUTOINCREMENT, SQLite never
        // reuses the id of a deleted row.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_store_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `album` TEXT NOT NULL, `genre` TEXT NOT NULL, `cover_art` TEXT NOT NULL, `track_id` INTEGER NOT NULL, `disc_number` INTEGER, `folder_name` TEXT NOT NULL, `album_id` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, `genre_id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `order_in_playlist` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `coverStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        // A second row with an existing media_store_id is rejected unless the insert uses a
        // conflict strategy such as REPLACE or IGNORE. This is the only index on tracks, and
        // onValidateSchema expects it under exactly this name.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_tracks_media_store_id` ON `tracks` (`media_store_id`)");
        // Besides its own columns, a playlist carries the status, create_data, update_date and
        // attribute1 to attribute5 columns shared by most tables here, all NOT NULL.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `status` INTEGER NOT NULL, `cover_art` TEXT NOT NULL, `manual_update_cover` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        // This unique index covers only the primary key column. It still has to exist under this
        // name, because onValidateSchema expects it and fails when it is missing.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_playlists_id` ON `playlists` (`id`)");
        // track_id is the queue's own primary key, with no AUTOINCREMENT. Each track can appear at
        // most once in the queue, and inserting the same track again conflicts with the existing
        // row. No further index is created.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queue_items` (`track_id` INTEGER NOT NULL, `track_order` INTEGER NOT NULL, `is_current` INTEGER NOT NULL, `last_position` INTEGER NOT NULL, PRIMARY KEY(`track_id`))");
        // Unlike tracks and playlists, id is declared here without NOT NULL, and onValidateSchema
        // marks this column nullable too, so both descriptions agree. track_id and playlists_id
        // carry no foreign keys, so removing a track or playlist leaves these rows in place.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `trackPlayList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `playlists_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        androidx.sqlite.SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_trackPlayList_id` ON `trackPlayList` (`id`)");
        // Each history row holds start_time and stop_time for one track_id. As in trackPlayList,
        // id is nullable in both this statement and the validation description.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `trackHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `stop_time` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        androidx.sqlite.SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_trackHistory_id` ON `trackHistory` (`id`)");
        // album_cnt and track_cnt are stored values, not computed by SQL, so whatever writes
        // artists rows must set them.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `artists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `album_cnt` INTEGER NOT NULL, `track_cnt` INTEGER NOT NULL, `album_art` TEXT NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        androidx.sqlite.SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_artists_id` ON `artists` (`id`)");
        // albums stores both an artist name and an artist_id without a foreign key. The two are
        // linked only by the values the writing code stores.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `albums` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist` TEXT NOT NULL, `title` TEXT NOT NULL, `cover_art` TEXT NOT NULL, `year` INTEGER NOT NULL, `track_cnt` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        androidx.sqlite.SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_albums_id` ON `albums` (`id`)");
        // genres has the same shape as artists without album_cnt.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `genres` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `track_cnt` INTEGER NOT NULL, `album_art` TEXT NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        androidx.sqlite.SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_genres_id` ON `genres` (`id`)");
        // Each row records one play of a track: start and end times, total_duration and
        // finish_flag. id is nullable here, as in trackPlayList and trackHistory.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `play_statistics_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `start_play_time` INTEGER NOT NULL, `end_play_time` INTEGER NOT NULL, `total_duration` INTEGER NOT NULL, `finish_flag` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        androidx.sqlite.SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_play_statistics_model_id` ON `play_statistics_model` (`id`)");
        // Room's bookkeeping table is created in the same call, so a fresh file gets both the
        // entity tables and the hash row.
        androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the hash passed to the constructor. INSERT OR REPLACE on one fixed id keeps a
        // single row and overwrites any older hash, so the next open finds a matching value.
        androidx.sqlite.SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '650c9e51c6d26681fa91cd2044c6bc1b')");
    }

    // Drops every table of the schema.
    @Override
    public void dropAllTables(androidx.sqlite.SQLiteConnection connection) {
        // Only the nine entity tables are dropped. room_master_table stays, and createAllTables
        // overwrites its row if the schema is built again. IF EXISTS lets each statement succeed
        // even when the table was never created.
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tracks`");
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `playlists`");
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `queue_items`");
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `trackPlayList`");
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `trackHistory`");
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `artists`");
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `albums`");
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `genres`");
        androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `play_statistics_model`");
    }

    /**
     * Nothing beyond createAllTables runs on creation; the tables and the hash row already exist
     * by then.
     */
    @Override
    public void onCreate(androidx.sqlite.SQLiteConnection connection) {
    }

    /**
     * Runs every time the database is opened, not only after creation or migration.
     */
    @Override
    public void onOpen(androidx.sqlite.SQLiteConnection connection) {
        // Registers the connection with Room's invalidation tracker, so observers of these tables
        // are notified after writes. Without this, observable queries would not refresh.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * No fix-up of data or triggers runs once migrations finish.
     */
    @Override
    public void onPostMigrate(androidx.sqlite.SQLiteConnection connection) {
    }

    /**
     * Called before any migration step runs.
     */
    @Override
    public void onPreMigrate(androidx.sqlite.SQLiteConnection connection) {
        // Removes Room's FTS sync triggers, so migration statements can change tables without
        // those triggers firing.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
    }

    // Compares each expected table with the one found in the database.
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(androidx.sqlite.SQLiteConnection connection) {
        // Tables are checked in a fixed order and the method returns at the first mismatch, so the
        // message names only the first table that differs. For example, a file whose tracks table
        // lacks index_tracks_media_store_id fails here, and playlists is never read. Each map key
        // must equal its column's name, since TableInfo equality compares these maps.
        LinkedHashMap columnsTracks = new LinkedHashMap();
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (1 for the single key column, 0 for all others), default value and an origin flag. Here
        // id is NOT NULL at key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
        columnsTracks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsTracks.put("media_store_id", new TableInfo.Column("media_store_id", "INTEGER", true, 0, null, 1));
        columnsTracks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsTracks.put("artist", new TableInfo.Column("artist", "TEXT", true, 0, null, 1));
        columnsTracks.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        columnsTracks.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        columnsTracks.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, 1));
        columnsTracks.put("genre", new TableInfo.Column("genre", "TEXT", true, 0, null, 1));
        columnsTracks.put("cover_art", new TableInfo.Column("cover_art", "TEXT", true, 0, null, 1));
        columnsTracks.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 0, null, 1));
        // disc_number is the only tracks column with false for NOT NULL, matching the CREATE
        // statement. Changing either side alone makes validation fail.
        columnsTracks.put("disc_number", new TableInfo.Column("disc_number", "INTEGER", false, 0, null, 1));
        columnsTracks.put("folder_name", new TableInfo.Column("folder_name", "TEXT", true, 0, null, 1));
        columnsTracks.put("album_id", new TableInfo.Column("album_id", "INTEGER", true, 0, null, 1));
        columnsTracks.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 0, null, 1));
        columnsTracks.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", true, 0, null, 1));
        columnsTracks.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        columnsTracks.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        columnsTracks.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, 1));
        columnsTracks.put("order_in_playlist", new TableInfo.Column("order_in_playlist", "INTEGER", true, 0, null, 1));
        columnsTracks.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
        columnsTracks.put("coverStatus", new TableInfo.Column("coverStatus", "INTEGER", true, 0, null, 1));
        columnsTracks.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columnsTracks.put("create_data", new TableInfo.Column("create_data", "INTEGER", true, 0, null, 1));
        columnsTracks.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        columnsTracks.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        columnsTracks.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        columnsTracks.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        columnsTracks.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        columnsTracks.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        // tracks declares no foreign keys, so this set stays empty and the found table must have
        // none either.
        LinkedHashSet foreignKeysTracks = new LinkedHashSet();
        LinkedHashSet indicesTracks = new LinkedHashSet();
        // The Index arguments are name, unique flag, column list and sort order per column. Here
        // that is one column in ascending order, matching the CREATE UNIQUE INDEX in
        // createAllTables.
        indicesTracks.add(new TableInfo.Index("index_tracks_media_store_id", true, Collections.singletonList("media_store_id"), Collections.singletonList("ASC")));
        TableInfo infoTracks = new TableInfo("tracks", columnsTracks, foreignKeysTracks, indicesTracks);
        // Reads the table as it exists on this connection, so the comparison checks the file
        // itself rather than the entity definitions.
        TableInfo existingTracks = TableInfo.read(connection, "tracks");
        if (!infoTracks.equals(existingTracks)) {
            // The message gives the table, the model class it maps to, and both full descriptions,
            // so a mismatch can be diagnosed from the error Room reports.
            return new RoomOpenDelegate.ValidationResult(false, "tracks(com.dormerex.musicplayer.mp3.audio.player.db.models.TrackModel).\n Expected:\n" + infoTracks + "\n Found:\n" + existingTracks);
        }
        // Playlists follow the same pattern: build the expected columns and id index, read the
        // live table, compare, and return on mismatch.
        LinkedHashMap columnsPlaylists = new LinkedHashMap();
        columnsPlaylists.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsPlaylists.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsPlaylists.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columnsPlaylists.put("cover_art", new TableInfo.Column("cover_art", "TEXT", true, 0, null, 1));
        columnsPlaylists.put("manual_update_cover", new TableInfo.Column("manual_update_cover", "INTEGER", true, 0, null, 1));
        columnsPlaylists.put("create_data", new TableInfo.Column("create_data", "INTEGER", true, 0, null, 1));
        columnsPlaylists.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        columnsPlaylists.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        columnsPlaylists.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        columnsPlaylists.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        columnsPlaylists.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        columnsPlaylists.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeysPlaylists = new LinkedHashSet();
        LinkedHashSet indicesPlaylists = new LinkedHashSet();
        indicesPlaylists.add(new TableInfo.Index("index_playlists_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        TableInfo infoPlaylists = new TableInfo("playlists", columnsPlaylists, foreignKeysPlaylists, indicesPlaylists);
        TableInfo existingPlaylists = TableInfo.read(connection, "playlists");
        if (!infoPlaylists.equals(existingPlaylists)) {
            return new RoomOpenDelegate.ValidationResult(false, "playlists(com.dormerex.musicplayer.mp3.audio.player.db.models.PlayListModel).\n Expected:\n" + infoPlaylists + "\n Found:\n" + existingPlaylists);
        }
        LinkedHashMap columnsQueueItems = new LinkedHashMap();
        // track_id is at key position 1 because it is the queue's primary key. The queue has no
        // index in createAllTables, so the expected index set below stays empty.
        columnsQueueItems.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 1, null, 1));
        columnsQueueItems.put("track_order", new TableInfo.Column("track_order", "INTEGER", true, 0, null, 1));
        columnsQueueItems.put("is_current", new TableInfo.Column("is_current", "INTEGER", true, 0, null, 1));
        columnsQueueItems.put("last_position", new TableInfo.Column("last_position", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeysQueueItems = new LinkedHashSet();
        LinkedHashSet indicesQueueItems = new LinkedHashSet();
        TableInfo infoQueueItems = new TableInfo("queue_items", columnsQueueItems, foreignKeysQueueItems, indicesQueueItems);
        TableInfo existingQueueItems = TableInfo.read(connection, "queue_items");
        if (!infoQueueItems.equals(existingQueueItems)) {
            return new RoomOpenDelegate.ValidationResult(false, "queue_items(com.dormerex.musicplayer.mp3.audio.player.db.models.QueueItemModel).\n Expected:\n" + infoQueueItems + "\n Found:\n" + existingQueueItems);
        }
        LinkedHashMap columnsTrackPlayList = new LinkedHashMap();
        // false for NOT NULL with key position 1 matches INTEGER PRIMARY KEY AUTOINCREMENT without
        // NOT NULL. Setting it to true would make a freshly created file fail validation.
        columnsTrackPlayList.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        columnsTrackPlayList.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 0, null, 1));
        columnsTrackPlayList.put("playlists_id", new TableInfo.Column("playlists_id", "INTEGER", true, 0, null, 1));
        columnsTrackPlayList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columnsTrackPlayList.put("create_data", new TableInfo.Column("create_data", "INTEGER", true, 0, null, 1));
        columnsTrackPlayList.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        columnsTrackPlayList.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        columnsTrackPlayList.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        columnsTrackPlayList.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        columnsTrackPlayList.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        columnsTrackPlayList.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeysTrackPlayList = new LinkedHashSet();
        LinkedHashSet indicesTrackPlayList = new LinkedHashSet();
        indicesTrackPlayList.add(new TableInfo.Index("index_trackPlayList_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        TableInfo infoTrackPlayList = new TableInfo("trackPlayList", columnsTrackPlayList, foreignKeysTrackPlayList, indicesTrackPlayList);
        TableInfo existingTrackPlayList = TableInfo.read(connection, "trackPlayList");
        if (!infoTrackPlayList.equals(existingTrackPlayList)) {
            return new RoomOpenDelegate.ValidationResult(false, "trackPlayList(com.dormerex.musicplayer.mp3.audio.player.db.models.TrackPlayListModel).\n Expected:\n" + infoTrackPlayList + "\n Found:\n" + existingTrackPlayList);
        }
        LinkedHashMap columnsTrackHistory = new LinkedHashMap();
        // Nullable id at key position 1, matching the trackHistory CREATE statement.
        columnsTrackHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        columnsTrackHistory.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 0, null, 1));
        columnsTrackHistory.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columnsTrackHistory.put("create_data", new TableInfo.Column("create_data", "INTEGER", true, 0, null, 1));
        columnsTrackHistory.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        columnsTrackHistory.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        columnsTrackHistory.put("stop_time", new TableInfo.Column("stop_time", "INTEGER", true, 0, null, 1));
        columnsTrackHistory.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        columnsTrackHistory.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        columnsTrackHistory.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        columnsTrackHistory.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        columnsTrackHistory.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeysTrackHistory = new LinkedHashSet();
        LinkedHashSet indicesTrackHistory = new LinkedHashSet();
        indicesTrackHistory.add(new TableInfo.Index("index_trackHistory_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        TableInfo infoTrackHistory = new TableInfo("trackHistory", columnsTrackHistory, foreignKeysTrackHistory, indicesTrackHistory);
        TableInfo existingTrackHistory = TableInfo.read(connection, "trackHistory");
        if (!infoTrackHistory.equals(existingTrackHistory)) {
            return new RoomOpenDelegate.ValidationResult(false, "trackHistory(com.dormerex.musicplayer.mp3.audio.player.db.models.TrackHistoryModel).\n Expected:\n" + infoTrackHistory + "\n Found:\n" + existingTrackHistory);
        }
        LinkedHashMap columnsArtists = new LinkedHashMap();
        // artists uses a NOT NULL id, as in its CREATE statement, unlike the three tables whose id
        // is nullable.
        columnsArtists.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsArtists.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsArtists.put("album_cnt", new TableInfo.Column("album_cnt", "INTEGER", true, 0, null, 1));
        columnsArtists.put("track_cnt", new TableInfo.Column("track_cnt", "INTEGER", true, 0, null, 1));
        columnsArtists.put("album_art", new TableInfo.Column("album_art", "TEXT", true, 0, null, 1));
        columnsArtists.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columnsArtists.put("create_data", new TableInfo.Column("create_data", "INTEGER", true, 0, null, 1));
        columnsArtists.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        columnsArtists.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        columnsArtists.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        columnsArtists.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        columnsArtists.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        columnsArtists.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeysArtists = new LinkedHashSet();
        LinkedHashSet indicesArtists = new LinkedHashSet();
        indicesArtists.add(new TableInfo.Index("index_artists_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        TableInfo infoArtists = new TableInfo("artists", columnsArtists, foreignKeysArtists, indicesArtists);
        TableInfo existingArtists = TableInfo.read(connection, "artists");
        if (!infoArtists.equals(existingArtists)) {
            return new RoomOpenDelegate.ValidationResult(false, "artists(com.dormerex.musicplayer.mp3.audio.player.db.models.Artist).\n Expected:\n" + infoArtists + "\n Found:\n" + existingArtists);
        }
        LinkedHashMap columnsAlbums = new LinkedHashMap();
        // The albums columns must stay in the same set as the CREATE statement. Map order itself
        // does not matter, since columns are compared by name.
        columnsAlbums.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsAlbums.put("artist", new TableInfo.Column("artist", "TEXT", true, 0, null, 1));
        columnsAlbums.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsAlbums.put("cover_art", new TableInfo.Column("cover_art", "TEXT", true, 0, null, 1));
        columnsAlbums.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        columnsAlbums.put("track_cnt", new TableInfo.Column("track_cnt", "INTEGER", true, 0, null, 1));
        columnsAlbums.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 0, null, 1));
        columnsAlbums.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, 1));
        columnsAlbums.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columnsAlbums.put("create_data", new TableInfo.Column("create_data", "INTEGER", true, 0, null, 1));
        columnsAlbums.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        columnsAlbums.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        columnsAlbums.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        columnsAlbums.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        columnsAlbums.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        columnsAlbums.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeysAlbums = new LinkedHashSet();
        LinkedHashSet indicesAlbums = new LinkedHashSet();
        indicesAlbums.add(new TableInfo.Index("index_albums_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        TableInfo infoAlbums = new TableInfo("albums", columnsAlbums, foreignKeysAlbums, indicesAlbums);
        TableInfo existingAlbums = TableInfo.read(connection, "albums");
        if (!infoAlbums.equals(existingAlbums)) {
            return new RoomOpenDelegate.ValidationResult(false, "albums(com.dormerex.musicplayer.mp3.audio.player.db.models.AlbumModel).\n Expected:\n" + infoAlbums + "\n Found:\n" + existingAlbums);
        }
        LinkedHashMap columnsGenres = new LinkedHashMap();
        // genres uses the same column pattern as artists, minus album_cnt.
        columnsGenres.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsGenres.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsGenres.put("track_cnt", new TableInfo.Column("track_cnt", "INTEGER", true, 0, null, 1));
        columnsGenres.put("album_art", new TableInfo.Column("album_art", "TEXT", true, 0, null, 1));
        columnsGenres.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columnsGenres.put("create_data", new TableInfo.Column("create_data", "INTEGER", true, 0, null, 1));
        columnsGenres.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        columnsGenres.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        columnsGenres.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        columnsGenres.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        columnsGenres.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        columnsGenres.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeysGenres = new LinkedHashSet();
        LinkedHashSet indicesGenres = new LinkedHashSet();
        indicesGenres.add(new TableInfo.Index("index_genres_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        TableInfo infoGenres = new TableInfo("genres", columnsGenres, foreignKeysGenres, indicesGenres);
        TableInfo existingGenres = TableInfo.read(connection, "genres");
        if (!infoGenres.equals(existingGenres)) {
            return new RoomOpenDelegate.ValidationResult(false, "genres(com.dormerex.musicplayer.mp3.audio.player.db.models.GenreModel).\n Expected:\n" + infoGenres + "\n Found:\n" + existingGenres);
        }
        LinkedHashMap columnsPlayStatistics = new LinkedHashMap();
        // Nullable id, matching the play_statistics_model CREATE statement, like trackPlayList and
        // trackHistory.
        columnsPlayStatistics.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        columnsPlayStatistics.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 0, null, 1));
        columnsPlayStatistics.put("start_play_time", new TableInfo.Column("start_play_time", "INTEGER", true, 0, null, 1));
        columnsPlayStatistics.put("end_play_time", new TableInfo.Column("end_play_time", "INTEGER", true, 0, null, 1));
        columnsPlayStatistics.put("total_duration", new TableInfo.Column("total_duration", "INTEGER", true, 0, null, 1));
        columnsPlayStatistics.put("finish_flag", new TableInfo.Column("finish_flag", "INTEGER", true, 0, null, 1));
        columnsPlayStatistics.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columnsPlayStatistics.put("create_data", new TableInfo.Column("create_data", "INTEGER", true, 0, null, 1));
        columnsPlayStatistics.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        columnsPlayStatistics.put("attribute1", new TableInfo.Column("attribute1", "TEXT", true, 0, null, 1));
        columnsPlayStatistics.put("attribute2", new TableInfo.Column("attribute2", "TEXT", true, 0, null, 1));
        columnsPlayStatistics.put("attribute3", new TableInfo.Column("attribute3", "TEXT", true, 0, null, 1));
        columnsPlayStatistics.put("attribute4", new TableInfo.Column("attribute4", "TEXT", true, 0, null, 1));
        columnsPlayStatistics.put("attribute5", new TableInfo.Column("attribute5", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeysPlayStatistics = new LinkedHashSet();
        LinkedHashSet indicesPlayStatistics = new LinkedHashSet();
        indicesPlayStatistics.add(new TableInfo.Index("index_play_statistics_model_id", true, Collections.singletonList("id"), Collections.singletonList("ASC")));
        TableInfo infoPlayStatistics = new TableInfo("play_statistics_model", columnsPlayStatistics, foreignKeysPlayStatistics, indicesPlayStatistics);
        TableInfo existingPlayStatistics = TableInfo.read(connection, "play_statistics_model");
        // Reaching this line means every earlier table already matched, since each mismatch
        // returned. So a match here reports success with no message.
        if (infoPlayStatistics.equals(existingPlayStatistics)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        // Reached only when the first eight tables matched and play_statistics_model alone
        // differs.
        return new RoomOpenDelegate.ValidationResult(false, "play_statistics_model(com.dormerex.musicplayer.mp3.audio.player.db.models.PlayStatisticsModel).\n Expected:\n" + infoPlayStatistics + "\n Found:\n" + existingPlayStatistics);
    }
}
