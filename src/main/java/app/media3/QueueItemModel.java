/*
 * Value object for one queue entry, with equality, hashing and Parcel support over all four
 * fields. The constructor takes its arguments in an order unlike the field and parcel order, so
 * the reader collects the values into locals before calling it.
 */
package app.media3;

import android.os.Parcel;
import android.os.Parcelable;


import org.jetbrains.annotations.NotNull;

public final class QueueItemModel implements Parcelable {
	public final long trackId;
	public final int trackOrder;

	public final boolean isCurrent;

	public final int lastPosition;

	public QueueItemModel(int trackOrder, int lastPosition, long trackId, boolean isCurrent) {
		this.trackId = trackId;
		this.trackOrder = trackOrder;
		this.isCurrent = isCurrent;
		this.lastPosition = lastPosition;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof QueueItemModel that)) {
			return false;
		}
		if (this.trackId != that.trackId) {
			return false;
		}
		if (this.trackOrder != that.trackOrder) {
			return false;
		}
		if (this.isCurrent != that.isCurrent) {
			return false;
		}
		return this.lastPosition == that.lastPosition;
	}

	@Override
	public int hashCode() {
		// Combines the four hashes with the multiplier 31. For trackId 1, order 0, not current and
		// position 0: 1*31=31, then (0+31)*31=961, then (1237+961)*31=68138, plus 0 gives 68138.
		int result = Long.hashCode(this.trackId) * 31;
		result = (Integer.hashCode(this.trackOrder) + result) * 31;
		result = (Boolean.hashCode(this.isCurrent) + result) * 31;
		return Integer.hashCode(this.lastPosition) + result;
	}

	@NotNull
	@Override
	public String toString() {
		return "QueueItemModel(" + "trackId=" + this.trackId + ", trackOrder=" + this.trackOrder + ", isCurrent=" + this.isCurrent + ", lastPosition=" + this.lastPosition + ')';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NotNull Parcel dest, int flags) {
		dest.writeLong(this.trackId);
		dest.writeInt(this.trackOrder);
		// The boolean travels as an int, 1 or 0, and is read back as true for any nonzero value.
		dest.writeInt(this.isCurrent ? 1 : 0);
		dest.writeInt(this.lastPosition);
	}

	@NotNull
	public static final Creator<QueueItemModel> CREATOR = new Creator<QueueItemModel>() {
		@Override
		public QueueItemModel createFromParcel(Parcel source) {
			long trackId = source.readLong();
			int trackOrder = source.readInt();
			boolean isCurrent = source.readInt() != 0;
			int lastPosition = source.readInt();

			return new QueueItemModel(trackOrder, lastPosition, trackId, isCurrent);
		}

		@Override
		public QueueItemModel[] newArray(int size) {
			return new QueueItemModel[size];
		}
	};
}
