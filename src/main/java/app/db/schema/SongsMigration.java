package app.db.schema;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * The step from schema version 1 to 2 of SongsDatabase. Version 2 brought the play statistics:
 * the step adds the play_statistics_model table and its index with the same statements that
 * SongsDatabaseSchema.createAllTables runs, so a migrated database validates like a new one.
 * Every other table is left as it is.
 */
public final class SongsMigration extends Migration {

    public SongsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `play_statistics_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `start_play_time` INTEGER NOT NULL, `end_play_time` INTEGER NOT NULL, `total_duration` INTEGER NOT NULL, `finish_flag` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_play_statistics_model_id` ON `play_statistics_model` (`id`)");
    }
}
