package app.data.dao;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.media3.AlbumModel;
import app.media3.ArtistModel;
import app.media3.GenreModel;
import app.media3.PlayListModel;
import app.media3.TrackModel;
import app.media3.TrackRecord;
import kotlin.jvm.functions.Function1;

/**
 * Reads the rows of the SongsDatabase tables into their models, columns found by name as in the
 * generated queries beside this class, and runs a query whose placeholders take the given values.
 * The small query classes of the DAOs build on it.
 */
public final class Rows {
    private Rows() {
    }

    /** What one row of a statement becomes. */
    public interface Mapper {
        Object map(SQLiteStatement statement);
    }

    public static final Mapper TRACK = Rows::track;
    public static final Mapper ALBUM = Rows::album;
    public static final Mapper ARTIST = Rows::artist;
    public static final Mapper GENRE = Rows::genre;
    public static final Mapper PLAYLIST = Rows::playlist;
    public static final Mapper HISTORY = Rows::history;

    private static int col(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** Binds each value in order from index 1: a Number as a long, anything else as text. */
    public static void bindAll(SQLiteStatement statement, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Number) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindText(i + 1, value.toString());
            }
        }
    }

    /** All rows of the query as a list, empty when nothing matches. */
    public static ArrayList list(SQLiteConnection connection, String sql, Mapper mapper, Object... values) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bindAll(statement, values);
            ArrayList rows = new ArrayList();
            while (statement.step()) {
                rows.add(mapper.map(statement));
            }
            return rows;
        } finally {
            statement.close();
        }
    }

    /** The first row of the query, or null when nothing matches. */
    public static Object first(SQLiteConnection connection, String sql, Mapper mapper, Object... values) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bindAll(statement, values);
            return statement.step() ? mapper.map(statement) : null;
        } finally {
            statement.close();
        }
    }

    /** The long in the first column of the first row, 0 when there is no row. */
    public static long number(SQLiteConnection connection, String sql, Object... values) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bindAll(statement, values);
            return statement.step() ? statement.getLong(0) : 0L;
        } finally {
            statement.close();
        }
    }

    /** Runs a write statement. */
    public static void execute(SQLiteConnection connection, String sql, Object... values) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bindAll(statement, values);
            statement.step();
        } finally {
            statement.close();
        }
    }

    /** A query over a connection for DBUtil and the invalidation tracker: the list of its rows. */
    public static Function1 listQuery(String sql, Mapper mapper, Object... values) {
        return connection -> list((SQLiteConnection) connection, sql, mapper, values);
    }

    /** A write statement over a connection for DBUtil. */
    public static Function1 writeQuery(String sql, Object... values) {
        return connection -> {
            execute((SQLiteConnection) connection, sql, values);
            return kotlin.Unit.INSTANCE;
        };
    }

    /** A query over a connection: its first row or null. */
    public static Function1 firstQuery(String sql, Mapper mapper, Object... values) {
        return connection -> first((SQLiteConnection) connection, sql, mapper, values);
    }

    public static TrackModel track(SQLiteStatement s) {
        int disc = col(s, "disc_number");
        return new TrackModel(s.getLong(col(s, "id")), s.getLong(col(s, "media_store_id")), s.getText(col(s, "title")),
                s.getText(col(s, "artist")), s.getText(col(s, "path")), (int) s.getLong(col(s, "duration")),
                s.getText(col(s, "album")), s.getText(col(s, "genre")), s.getText(col(s, "cover_art")),
                (int) s.getLong(col(s, "track_id")), s.isNull(disc) ? null : Integer.valueOf((int) s.getLong(disc)),
                s.getText(col(s, "folder_name")), s.getLong(col(s, "album_id")), s.getLong(col(s, "artist_id")),
                s.getLong(col(s, "genre_id")), (int) s.getLong(col(s, "year")), s.getLong(col(s, "size")),
                (int) s.getLong(col(s, "date_added")), (int) s.getLong(col(s, "order_in_playlist")),
                (int) s.getLong(col(s, "flags")), (int) s.getLong(col(s, "coverStatus")), (int) s.getLong(col(s, "status")),
                s.getLong(col(s, "create_data")), s.getLong(col(s, "update_date")), s.getText(col(s, "attribute1")),
                s.getText(col(s, "attribute2")), s.getText(col(s, "attribute3")), s.getText(col(s, "attribute4")),
                s.getText(col(s, "attribute5")));
    }

    public static AlbumModel album(SQLiteStatement s) {
        return new AlbumModel(s.getLong(col(s, "id")), s.getText(col(s, "artist")), s.getText(col(s, "title")),
                s.getText(col(s, "cover_art")), (int) s.getLong(col(s, "year")), (int) s.getLong(col(s, "track_cnt")),
                s.getLong(col(s, "artist_id")), (int) s.getLong(col(s, "date_added")), (int) s.getLong(col(s, "status")),
                s.getLong(col(s, "create_data")), s.getLong(col(s, "update_date")), s.getText(col(s, "attribute1")),
                s.getText(col(s, "attribute2")), s.getText(col(s, "attribute3")), s.getText(col(s, "attribute4")),
                s.getText(col(s, "attribute5")));
    }

    public static ArtistModel artist(SQLiteStatement s) {
        return new ArtistModel(s.getLong(col(s, "id")), s.getText(col(s, "title")), (int) s.getLong(col(s, "album_cnt")),
                (int) s.getLong(col(s, "track_cnt")), s.getText(col(s, "album_art")), (int) s.getLong(col(s, "status")),
                s.getLong(col(s, "create_data")), s.getLong(col(s, "update_date")), s.getText(col(s, "attribute1")),
                s.getText(col(s, "attribute2")), s.getText(col(s, "attribute3")), s.getText(col(s, "attribute4")),
                s.getText(col(s, "attribute5")));
    }

    public static GenreModel genre(SQLiteStatement s) {
        return new GenreModel(s.getLong(col(s, "id")), s.getText(col(s, "title")), (int) s.getLong(col(s, "track_cnt")),
                s.getText(col(s, "album_art")), (int) s.getLong(col(s, "status")), s.getLong(col(s, "create_data")),
                s.getLong(col(s, "update_date")), s.getText(col(s, "attribute1")), s.getText(col(s, "attribute2")),
                s.getText(col(s, "attribute3")), s.getText(col(s, "attribute4")), s.getText(col(s, "attribute5")));
    }

    /** The playlists table has no track count column: the model's count starts at 0. */
    public static PlayListModel playlist(SQLiteStatement s) {
        return new PlayListModel(s.getLong(col(s, "id")), s.getText(col(s, "title")), 0, (int) s.getLong(col(s, "status")),
                s.getText(col(s, "cover_art")), (int) s.getLong(col(s, "manual_update_cover")), s.getLong(col(s, "create_data")),
                s.getLong(col(s, "update_date")), s.getText(col(s, "attribute1")), s.getText(col(s, "attribute2")),
                s.getText(col(s, "attribute3")), s.getText(col(s, "attribute4")), s.getText(col(s, "attribute5")));
    }

    /** A trackHistory row, its columns in the order of the TrackRecord constructor. */
    public static TrackRecord history(SQLiteStatement s) {
        int id = col(s, "id");
        return new TrackRecord(s.isNull(id) ? null : Long.valueOf(s.getLong(id)), s.getLong(col(s, "track_id")),
                (int) s.getLong(col(s, "status")), s.getLong(col(s, "create_data")), s.getLong(col(s, "update_date")),
                s.getLong(col(s, "start_time")), s.getLong(col(s, "stop_time")), s.getText(col(s, "attribute1")),
                s.getText(col(s, "attribute2")), s.getText(col(s, "attribute3")), s.getText(col(s, "attribute4")),
                s.getText(col(s, "attribute5")));
    }
}
