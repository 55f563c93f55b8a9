/*
 * Immutable record of a track with a state, timing fields and tags, keyed by its file path and
 * sendable through an Android Parcel. Writing and reading share one field order, led by a presence
 * flag for the nullable id.
 */
package app.media3;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class TrackRecord implements Parcelable {
	/**
	 * Null for a record without an id. It is parcelled as flag 0, or as flag 1 followed by the
	 * value.
	 */
	public final Long id;
	public final long addedAtEpochMs;
	public final int state;
	public final long startedAtEpochMs;
	public final long finishedAtEpochMs;
	public final long durationMs;
	public final long updatedAtEpochMs;

	@NotNull
	public final String title;
	@NotNull
	public final String artist;
	@NotNull
	public final String album;
	@NotNull
	public final String path;
	@NotNull
	public final String albumArtUri;

	public TrackRecord(Long id, long addedAtEpochMs, int state, long startedAtEpochMs, long finishedAtEpochMs, long durationMs, long updatedAtEpochMs, @NotNull String title, @NotNull String artist, @NotNull String album, @NotNull String path, @NotNull String albumArtUri) {
		this.id = id;
		this.addedAtEpochMs = addedAtEpochMs;
		this.state = state;
		this.startedAtEpochMs = startedAtEpochMs;
		this.finishedAtEpochMs = finishedAtEpochMs;
		this.durationMs = durationMs;
		this.updatedAtEpochMs = updatedAtEpochMs;
		this.title = title;
		this.artist = artist;
		this.album = album;
		this.path = path;
		this.albumArtUri = albumArtUri;
	}

	/** The key tracks are told apart by: the file path, the same for every record of one file. */
	@NotNull
	public String getKey() {
		return path;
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
		// From here on, the order must match the reads in createFromParcel, since the parcel
		// carries no field names.
		dest.writeLong(addedAtEpochMs);
		dest.writeInt(state);
		dest.writeLong(startedAtEpochMs);
		dest.writeLong(finishedAtEpochMs);
		dest.writeLong(durationMs);
		dest.writeLong(updatedAtEpochMs);
		dest.writeString(title);
		dest.writeString(artist);
		dest.writeString(album);
		dest.writeString(path);
		dest.writeString(albumArtUri);
	}

	@NotNull
	public static final Creator<TrackRecord> CREATOR = new Creator<TrackRecord>() {
		@Override
		public TrackRecord createFromParcel(Parcel in) {
			// Each read takes the next value of its type. For example, a record with a null id
			// writes 0 and no long; the reader's flag test then skips the long read as well, which
			// keeps the later fields aligned.
			return new TrackRecord(in.readInt() == 0 ? null : in.readLong(), in.readLong(), in.readInt(), in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
		}

		@Override
		public TrackRecord[] newArray(int size) {
			return new TrackRecord[size];
		}
	};
}
