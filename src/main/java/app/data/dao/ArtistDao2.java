/*
 * Serves artist reads and writes over one Room database. Each one-shot call hands a connection
 * function to DBUtil.performBlocking: reads run read-only outside a transaction, and writes run
 * inside a transaction. The two observers wrap a query in LiveData from the invalidation tracker,
 * so it runs again when the artists table changes. Inserts share one ArtistInsertAdapter, while
 * single-purpose SQL lives in small Function1 classes such as ArtistTrackQuery and
 * ArtistTrackCountUpdate.
 */
package app.data.dao;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.media3.ArtistModel;
import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ArtistDao implementation backed by the artists table
 */
public final class ArtistDao2 implements ArtistDao {
   @NotNull
   public final androidx.room.RoomDatabase database;
   @NotNull
   public final ArtistInsertAdapter insertAdapter;

   public ArtistDao2(@NotNull androidx.room.RoomDatabase database) {
      this.database = database;
      // Built once here and reused by both replaceArtists and insertArtist.
      this.insertAdapter = new ArtistInsertAdapter();
   }

   // ==================== Observers ====================

   /**
    * Observe all artists
    */
   @Override
   @NotNull
   public final androidx.lifecycle.LiveData observeArtists() {
      // The false argument computes outside a transaction. The SQL keeps only artists with
      // track_cnt above 0 and status 1, unlike getArtists.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"artists"}, false, Rows.listQuery("SELECT * FROM artists WHERE track_cnt > 0 AND status = 1", Rows.ARTIST));
   }

   /**
    * One-shot read of all artists
    */
   @Override
   @NotNull
   public final List<ArtistModel> getArtists() {
      Function1 query = Rows.listQuery("SELECT * FROM artists", Rows.ARTIST);
      // Unlike observeArtists, no filter is applied, so artists with zero tracks or another status
      // come back too. The calling thread blocks until the read ends.
      return (List<ArtistModel>) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
   }

   // ==================== Insert/Replace ====================

   /**
    * Replace all artists in database
    */
   @Override
   public final void replaceArtists(@NotNull List<ArtistModel> artists) {
      // Every artist is written with INSERT OR REPLACE inside one transaction, so a failure part
      // way rolls all of them back. Rows whose ids are not in the list stay, since nothing is
      // deleted here.
      Function1 action = connection -> {
         this.insertAdapter.insert((SQLiteConnection) connection, artists);
         return Unit.INSTANCE;
      };
      androidx.room.util.DBUtil.performBlocking(this.database, false, true, action);
   }

   /**
    * Insert single artist
    */
   @Override
   public final long insertArtist(@NotNull ArtistModel artist) {
      Function1 handler = connection -> this.insertAdapter.insertAndReturnId((SQLiteConnection) connection, artist);
      // The block yields the new rowid as a boxed number, which is unboxed here. An id of 0 is
      // bound as NULL through the adapter's nullif.
      return ((Number) androidx.room.util.DBUtil.performBlocking(this.database, false, true, handler)).longValue();
   }

   // ==================== Queries ====================

   /**
    * Get an active artist with tracks by ID
    * @return ArtistModel or null if not found
    */
   @Override
   public final ArtistModel getArtistById(long artistId) {
      ArtistTrackQuery query = new ArtistTrackQuery(artistId, 0);
      // Gives null when no row has this id, or when that row has no tracks or a status other than
      // 1.
      return (ArtistModel) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
   }

   /**
    * Get artist by name
    */
   @Override
   public final ArtistModel getArtistByName(@NotNull String name) {
      // Uses the same track_cnt and status filters as observeArtists, and the name is the only
      // bound parameter.
      Function1 query = Rows.firstQuery("SELECT * FROM artists WHERE title = ? AND track_cnt > 0 AND status = 1", Rows.ARTIST, name);
      return (ArtistModel) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
   }

   /**
    * Observe single artist by ID
    */
   @Override
   @NotNull
   public final androidx.lifecycle.LiveData observeArtistById(long artistId) {
      return this.database.getInvalidationTracker().createLiveData(new String[]{"artists"}, false, new ArtistLookupQuery(artistId, 0));
   }

   // ==================== Update ====================

   /**
    * Update artist track count
    */
   @Override
   public final void updateArtistState(int trackCount, long artistId) {
      // Only track_cnt changes. Once it is 0, observeArtists, getArtistById and getArtistByName
      // stop returning the artist.
      ArtistTrackCountUpdate update = new ArtistTrackCountUpdate(trackCount, artistId);
      androidx.room.util.DBUtil.performBlocking(this.database, false, true, update);
   }

   // ==================== Delete ====================

   /**
    * Delete artist by ID
    */
   @Override
   public final void deleteArtist(long artistId) {
      DeleteArtistById delete = new DeleteArtistById(artistId);
      androidx.room.util.DBUtil.performBlocking(this.database, false, true, delete);
   }
}
