/*
 * Immutable record of one track's playback data, tags and file path, which can pass through an
 * Android Parcel. writeToParcel and CREATOR must stay in step: fields are written and read in the
 * same order, and the nullable id is preceded by a presence flag.
 */
package app.media3;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class PlaybackRecord implements Parcelable {
	/**
	 * Nullable, for a record without an id. In the parcel it is preceded by a 0 or 1 flag.
	 */
	public final Long id;
	public final long firstSeenEpochMs;
	public final long lastSeenEpochMs;
	public final long playCount;
	public final int bitrateKbps;
	public final int sampleRateHz;
	public final int channelCount;
	public final long startedAtEpochMs;
	public final long finishedAtEpochMs;

	@NotNull
	public final String title;
	@NotNull
	public final String artist;
	@NotNull
	public final String album;
	@NotNull
	public final String albumArtUri;
	@NotNull
	public final String path;

	public PlaybackRecord(Long id, long firstSeenEpochMs, long lastSeenEpochMs, long playCount, int bitrateKbps, int sampleRateHz, int channelCount, long startedAtEpochMs, long finishedAtEpochMs, @NotNull String title, @NotNull String artist, @NotNull String album, @NotNull String albumArtUri, @NotNull String path) {
		this.id = id;
		this.firstSeenEpochMs = firstSeenEpochMs;
		this.lastSeenEpochMs = lastSeenEpochMs;
		this.playCount = playCount;
		this.bitrateKbps = bitrateKbps;
		this.sampleRateHz = sampleRateHz;
		this.channelCount = channelCount;
		this.startedAtEpochMs = startedAtEpochMs;
		this.finishedAtEpochMs = finishedAtEpochMs;
		this.title = title;
		this.artist = artist;
		this.album = album;
		this.albumArtUri = albumArtUri;
		this.path = path;
	}

	// ---- Parcelable 实现 ----
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NotNull Parcel dest, int flags) {
		// Writes the flag 0 alone for null, or the flag 1 followed by the long, so the reader
		// knows whether to read an id.
		if (id == null) {
			dest.writeInt(0);
		} else {
			dest.writeInt(1);
			dest.writeLong(id);
		}
		dest.writeLong(firstSeenEpochMs);
		dest.writeLong(lastSeenEpochMs);
		dest.writeLong(playCount);
		dest.writeInt(bitrateKbps);
		dest.writeInt(sampleRateHz);
		dest.writeInt(channelCount);
		dest.writeLong(startedAtEpochMs);
		dest.writeLong(finishedAtEpochMs);
		dest.writeString(title);
		dest.writeString(artist);
		dest.writeString(album);
		dest.writeString(albumArtUri);
		dest.writeString(path);
	}

	@NotNull
	public static final Creator<PlaybackRecord> CREATOR = new Creator<PlaybackRecord>() {
		@Override
		public PlaybackRecord createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the reads happen in the order
			// writeToParcel wrote them. Moving a field on one side without the other shifts every
			// later value.
			return new PlaybackRecord(in.readInt() == 0 ? null : in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readInt(), in.readInt(), in.readInt(), in.readLong(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
		}

		@Override
		public PlaybackRecord[] newArray(int size) {
			return new PlaybackRecord[size];
		}
	};
}
