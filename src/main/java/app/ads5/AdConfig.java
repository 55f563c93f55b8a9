/*
 * Gson-mapped record, extending BaseRecord, that holds two non-null lists read from the JSON keys
 * ph and pi and returns them through getters.
 */
package app.ads5;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class AdConfig extends BaseRecord {

	@NotNull
	@SerializedName("ph")
	private List<Credentials> placements;

	@NotNull
	@SerializedName("pi")
	private List<ItemGroup> units;

	@NotNull
	public final List<Credentials> getPlacements() {
		return placements;
	}

	@NotNull
	public final List<ItemGroup> getUnits() {
		return units;
	}

	@Override
	@NotNull
	public final String toString() {
		return "";
	}
}
