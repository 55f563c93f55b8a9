/*
 * Answers the media provider's audio and files URIs from one database made in onCreate(), so every
 * row is lost when the provider is created again, unlike the platform's provider, which keeps its
 * database on disk.
 */
package host;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Stands in for Android's media provider (authority "media"), which Robolectric does not have. It holds the
 * device's audio rows in an in-memory SQLite table with the MediaStore.Audio columns the app reads, and answers
 * query() for the audio URIs: the audio media table (and single items), and artists, albums, genres and genre
 * members derived from the audio rows, as the platform's provider derives them. Tests (the host) register it
 * under "media" and insert() rows for audio files they lay down. delete() removes the items' files too, and call()
 * answers MediaStore.createDeleteRequest() with the host's confirmation screen. The files collection
 * (MediaStore.Files, "external/file") takes the app's own new files: insert() with a display name and a relative
 * path places the item under the external storage folder, openFile() opens it for writing or reading, and query()
 * finds it by id or by name and folder. openFile() opens an audio item's file too, as a player reads it.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final int MEDIA = 1;
    private static final int MEDIA_ID = 2;
    private static final int ARTISTS = 3;
    private static final int ALBUMS = 4;
    private static final int GENRES = 5;
    private static final int GENRE_MEMBERS = 6;
    private static final int FILES = 7;
    private static final int FILE_ID = 8;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (String volume : new String[]{"external", "external_primary", "internal"}) {
            MATCHER.addURI("media", volume + "/audio/media", MEDIA);
            MATCHER.addURI("media", volume + "/audio/media/#", MEDIA_ID);
            MATCHER.addURI("media", volume + "/audio/artists", ARTISTS);
            MATCHER.addURI("media", volume + "/audio/albums", ALBUMS);
            MATCHER.addURI("media", volume + "/audio/genres", GENRES);
            MATCHER.addURI("media", volume + "/audio/genres/all/members", GENRE_MEMBERS);
            MATCHER.addURI("media", volume + "/file", FILES);
            MATCHER.addURI("media", volume + "/file/#", FILE_ID);
        }
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio ("
                + MediaStore.Audio.Media._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MediaStore.Audio.Media.DATA + " TEXT, "
                + MediaStore.Audio.Media.DISPLAY_NAME + " TEXT, "
                + MediaStore.Audio.Media.TITLE + " TEXT, "
                + MediaStore.Audio.Media.ARTIST + " TEXT, "
                + MediaStore.Audio.Media.ARTIST_ID + " INTEGER, "
                + MediaStore.Audio.Media.ALBUM + " TEXT, "
                + MediaStore.Audio.Media.ALBUM_ID + " INTEGER, "
                + MediaStore.Audio.Media.DURATION + " INTEGER, "
                + MediaStore.Audio.Media.TRACK + " INTEGER, "
                + MediaStore.Audio.Media.YEAR + " INTEGER, "
                + MediaStore.Audio.Media.DATE_ADDED + " INTEGER, "
                + MediaStore.Audio.Media.SIZE + " INTEGER, "
                + MediaStore.Audio.Media.MIME_TYPE + " TEXT, "
                + MediaStore.Audio.Media.BUCKET_DISPLAY_NAME + " TEXT, "
                + MediaStore.Audio.Media.GENRE + " TEXT, "
                + MediaStore.Audio.Media.GENRE_ID + " INTEGER, "
                + MediaStore.Audio.Media.DISC_NUMBER + " INTEGER, "
                + MediaStore.Audio.Media.IS_MUSIC + " INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE files (" + MediaStore.MediaColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MediaStore.MediaColumns.DATA + " TEXT, " + MediaStore.MediaColumns.DISPLAY_NAME + " TEXT, "
                + MediaStore.MediaColumns.MIME_TYPE + " TEXT, " + MediaStore.MediaColumns.RELATIVE_PATH + " TEXT)");
        db.execSQL("CREATE VIEW artists AS SELECT "
                + MediaStore.Audio.Media.ARTIST_ID + " AS " + MediaStore.Audio.Artists._ID + ", "
                + "MAX(" + MediaStore.Audio.Media.ARTIST + ") AS " + MediaStore.Audio.Artists.ARTIST + ", "
                + "COUNT(*) AS " + MediaStore.Audio.Artists.NUMBER_OF_TRACKS + ", "
                + "COUNT(DISTINCT " + MediaStore.Audio.Media.ALBUM_ID + ") AS " + MediaStore.Audio.Artists.NUMBER_OF_ALBUMS
                + " FROM audio GROUP BY " + MediaStore.Audio.Media.ARTIST_ID);
        db.execSQL("CREATE VIEW albums AS SELECT "
                + MediaStore.Audio.Media.ALBUM_ID + " AS " + MediaStore.Audio.Albums._ID + ", "
                + "MAX(" + MediaStore.Audio.Media.ALBUM + ") AS " + MediaStore.Audio.Albums.ALBUM + ", "
                + "MAX(" + MediaStore.Audio.Media.ARTIST + ") AS " + MediaStore.Audio.Albums.ARTIST + ", "
                + "MAX(" + MediaStore.Audio.Media.ARTIST_ID + ") AS " + MediaStore.Audio.Albums.ARTIST_ID + ", "
                + "MIN(" + MediaStore.Audio.Media.YEAR + ") AS " + MediaStore.Audio.Albums.FIRST_YEAR + ", "
                + "MAX(" + MediaStore.Audio.Media.YEAR + ") AS " + MediaStore.Audio.Albums.LAST_YEAR + ", "
                + "COUNT(*) AS " + MediaStore.Audio.Albums.NUMBER_OF_SONGS
                + " FROM audio GROUP BY " + MediaStore.Audio.Media.ALBUM_ID);
        db.execSQL("CREATE VIEW genres AS SELECT "
                + MediaStore.Audio.Media.GENRE_ID + " AS " + MediaStore.Audio.Genres._ID + ", "
                + "MAX(" + MediaStore.Audio.Media.GENRE + ") AS " + MediaStore.Audio.Genres.NAME
                + " FROM audio WHERE " + MediaStore.Audio.Media.GENRE_ID + " IS NOT NULL GROUP BY "
                + MediaStore.Audio.Media.GENRE_ID);
        db.execSQL("CREATE VIEW genre_members AS SELECT "
                + MediaStore.Audio.Media.GENRE_ID + " AS " + MediaStore.Audio.Genres.Members.GENRE_ID + ", "
                + MediaStore.Audio.Media._ID + " AS " + MediaStore.Audio.Genres.Members.AUDIO_ID
                + " FROM audio WHERE " + MediaStore.Audio.Media.GENRE_ID + " IS NOT NULL");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table;
        switch (MATCHER.match(uri)) {
            case MEDIA:
                table = "audio";
                break;
            case MEDIA_ID:
                table = "audio";
                selection = where(selection);
                selectionArgs = withId(selectionArgs, uri);
                break;
            case ARTISTS:
                table = "artists";
                break;
            case ALBUMS:
                table = "albums";
                break;
            case GENRES:
                table = "genres";
                break;
            case GENRE_MEMBERS:
                table = "genre_members";
                break;
            case FILES:
                table = "files";
                break;
            case FILE_ID:
                table = "files";
                selection = where(selection);
                selectionArgs = withId(selectionArgs, uri);
                break;
            default:
                return null;
        }
        Cursor cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int match = MATCHER.match(uri);
        return match == MEDIA_ID ? "vnd.android.cursor.item/audio" : match == MEDIA ? "vnd.android.cursor.dir/audio" : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) == FILES) {
            ContentValues row = new ContentValues(values);
            java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                    values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            row.put(MediaStore.MediaColumns.DATA,
                    new java.io.File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getAbsolutePath());
            // Unlike the audio insert below and the platform's provider, a files insert sends no
            // change notification, so an observer of the files URI learns nothing of the new item.
            long id = db.insert("files", null, row);
            return ContentUris.withAppendedId(uri, id);
        }
        if (MATCHER.match(uri) != MEDIA) {
            return null;
        }
        // The values are stored as given: the platform derives ARTIST_ID, ALBUM_ID and GENRE_ID
        // from the file's tags, but here a test must supply them. The views group by those ids, so
        // rows without them share one artists or albums row keyed by null and are left out of
        // genres and genre members.
        long id = db.insert("audio", null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        if (match == MEDIA_ID) {
            selection = where(selection);
            selectionArgs = withId(selectionArgs, uri);
        } else if (match != MEDIA) {
            // Only audio URIs are deleted here; a files URI returns 0 and removes neither row nor
            // file, where the platform's provider deletes the file item.
            return 0;
        }
        // the platform's provider deletes each item's file with its row
        try (Cursor files = db.query("audio", new String[]{MediaStore.Audio.Media.DATA}, selection, selectionArgs, null, null, null)) {
            while (files.moveToNext()) {
                new java.io.File(files.getString(0)).delete();
            }
        }
        int count = db.delete("audio", selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        if (match == MEDIA_ID) {
            selection = where(selection);
            selectionArgs = withId(selectionArgs, uri);
        } else if (match != MEDIA) {
            return 0;
        }
        int count = db.update("audio", values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * MediaStore.createDeleteRequest(): the platform answers with a PendingIntent for its own confirmation screen
     * over the given items (the clip data). Here that screen is the host's (the tests'): the intent carries the
     * items, and a confirmation deletes them through delete() and reports RESULT_OK to the asking activity.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method) || extras == null) {
            return super.call(method, arg, extras);
        }
        Intent confirm = new Intent(DELETE_REQUEST);
        confirm.setClipData(extras.getParcelable("clip_data"));
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        if (MATCHER.match(uri) != FILE_ID && MATCHER.match(uri) != MEDIA_ID) {
            throw new java.io.FileNotFoundException(uri.toString());
        }
        try (Cursor row = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!row.moveToFirst()) {
                throw new java.io.FileNotFoundException(uri.toString());
            }
            java.io.File file = new java.io.File(row.getString(0));
            file.getParentFile().mkdirs();
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** The action of the confirmation screen a delete request opens. */
    public static final String DELETE_REQUEST = "host.media.action.DELETE_REQUEST";

    private static String where(String selection) {
        String byId = MediaStore.Audio.Media._ID + " = ?";
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }

    private static String[] withId(String[] selectionArgs, Uri uri) {
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[n + 1];
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, args, 0, n);
        }
        args[n] = String.valueOf(ContentUris.parseId(uri));
        return args;
    }
}
