/*
 * Immutable record that links a song to a playlist, with a state code, timestamps and tag strings,
 * and that can be sent through an Android Parcel. The short constructor builds an entry without an
 * id. The parcel methods write and read the fields in one shared order.
 */
package app.media3;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class SongRecord implements Parcelable {
	public final Long id;
	public final long songId;
	public final long playlistId;
	/**
	 * Stored and parcelled as given; the short constructor sets it to 1.
	 */
	public final int state; 
	public final long addedAtEpochMs;
	public final long updatedAtEpochMs;

	@NotNull
	public final String title;
	@NotNull
	public final String artist;
	@NotNull
	public final String album;
	@NotNull
	public final String trackUri;
	@NotNull
	public final String albumArtUri;

	public SongRecord(Long id, long songId, long playlistId, int state, long addedAtEpochMs, long updatedAtEpochMs, @NotNull String title, @NotNull String artist, @NotNull String album, @NotNull String trackUri, @NotNull String albumArtUri) {
		this.id = id;
		this.songId = songId;
		this.playlistId = playlistId;
		this.state = state;
		this.addedAtEpochMs = addedAtEpochMs;
		this.updatedAtEpochMs = updatedAtEpochMs;
		this.title = title;
		this.artist = artist;
		this.album = album;
		this.trackUri = trackUri;
		this.albumArtUri = albumArtUri;
	}

	public SongRecord(long songId, long playlistId) {
		// No id yet, state 1, both timestamps from the current clock, and empty tags. The two
		// clock reads can differ by a millisecond.
		this(null, songId, playlistId, 1, System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", "");
	}

	// ---- Parcelable 实现 ----
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NotNull Parcel dest, int flags) {
		if (id == null) {
			dest.writeInt(0);
		} else {
			dest.writeInt(1);
			dest.writeLong(id);
		}
		dest.writeLong(songId);
		dest.writeLong(playlistId);
		dest.writeInt(state);
		dest.writeLong(addedAtEpochMs);
		dest.writeLong(updatedAtEpochMs);
		dest.writeString(title);
		dest.writeString(artist);
		dest.writeString(album);
		dest.writeString(trackUri);
		dest.writeString(albumArtUri);
	}

	@NotNull
	public static final Creator<SongRecord> CREATOR = new Creator<SongRecord>() {
		@Override
		public SongRecord createFromParcel(Parcel in) {
			// The reads mirror writeToParcel field for field, starting with the id presence flag,
			// so both sides must change together.
			return new SongRecord(in.readInt() == 0 ? null : in.readLong(), in.readLong(), in.readLong(), in.readInt(), in.readLong(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
		}

		@Override
		public SongRecord[] newArray(int size) {
			return new SongRecord[size];
		}
	};
}
