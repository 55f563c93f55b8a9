package app.data.dao;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.callback.MultiActionHandler;
import app.callbacks2.WidgetQueryFunction;
import app.main.MainActivityLambda;
import app.actions.SwitchLambda;
import app.media3.ArtistModel;
import app.queries.ObserveQuery;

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
      // One adapter per DAO. Its SQL uses INSERT OR REPLACE, so a conflicting insert overwrites
      // the existing row instead of failing.
      this.insertAdapter = new ArtistInsertAdapter();
   }

   // ==================== Observers ====================

   /**
    * Observe all artists
    */
   @Override
   @NotNull
   public final androidx.lifecycle.LiveData observeArtists() {
      return this.database.getInvalidationTracker().createLiveData(new String[]{"artists"}, false, new ObserveQuery(1));
   }

   /**
    * One-shot read of all artists
    */
   @Override
   @NotNull
   public final List<ArtistModel> getArtists() {
      WidgetQueryFunction query = new WidgetQueryFunction(5);
      // Reads here pass true, false to i4.b_2.c and writes pass false, true. New methods follow
      // the same pairing.
      return (List<ArtistModel>) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
   }

   // ==================== Insert/Replace ====================

   /**
    * Replace all artists in database
    */
   @Override
   public final void replaceArtists(@NotNull List<ArtistModel> artists) {
      MainActivityLambda action = new MainActivityLambda(1, this, artists);
      androidx.room.util.DBUtil.performBlocking(this.database, false, true, action);
   }

   /**
    * Insert single artist
    */
   @Override
   public final long insertArtist(@NotNull ArtistModel artist) {
      MultiActionHandler handler = new MultiActionHandler(3, this, artist);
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
      // Null means more than a missing id: an artist with track_cnt 0 or a status other than 1
      // also yields null.
      return (ArtistModel) androidx.room.util.DBUtil.performBlocking(this.database, true, false, query);
   }

   /**
    * Get artist by name
    */
   @Override
   public final ArtistModel getArtistByName(@NotNull String name) {
      SwitchLambda query = new SwitchLambda(name, 17);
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
      ArtistTrackCountUpdate update = new ArtistTrackCountUpdate(trackCount, artistId);
      // Only track_cnt changes, despite the method name. status and every other column keep their
      // stored values.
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
