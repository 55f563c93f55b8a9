/*
 * Immutable value object for an install's status, download progress, error code and package name,
 * with equals, hashCode and toString over all five fields.
 */
package install;

import com.google.android.play.core.install.InstallState;

public final class InstallStateImpl extends com.google.android.play.core.install.InstallState {

    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;

    public InstallStateImpl(
            int installStatus,
            long bytesDownloaded,
            long totalBytesToDownload,
            int installErrorCode,
            String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // packageName is required because equals and hashCode call methods on it.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        } else {
            this.packageName = packageName;
        }
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final int installErrorCode() {
        return this.installErrorCode;
    }

    @Override
    public final int installStatus() {
        return this.installStatus;
    }

    @Override
    public final String packageName() {
        return this.packageName;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // Compares through the InstallState accessors, so an instance can equal any
            // InstallState implementation that reports the same five values.
            if (obj instanceof InstallState) {
                InstallState other = (InstallState) obj;
                if (this.installStatus == other.installStatus() && this.bytesDownloaded == other.bytesDownloaded() && this.totalBytesToDownload == other.totalBytesToDownload() && this.installErrorCode == other.installErrorCode() && this.packageName.equals(other.packageName())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from installStatus XOR 1000003, then mixes in the download counts, error code and
        // package name hash in that order.
        int hash = this.installStatus ^ 1000003;
        long bits = this.bytesDownloaded;
        // Each long is folded to an int as low bits XOR high bits, e.g. 4294967297 (2^32 + 1)
        // gives 1 ^ 1 = 0; each step multiplies by 1000003, and int overflow just wraps.
        hash = (hash * 1000003 ^ (int) (bits ^ bits >>> 32)) * 1000003;
        bits = this.totalBytesToDownload;
        return ((hash ^ (int) (bits ^ bits >>> 32)) * 1000003 ^ this.installErrorCode) * 1000003 ^ this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order, e.g. InstallState{installStatus=2,
        // bytesDownloaded=10, totalBytesToDownload=100, installErrorCode=0, packageName=...}.
        return new StringBuilder("InstallState{installStatus=").append(this.installStatus)
                .append(", bytesDownloaded=").append(this.bytesDownloaded)
                .append(", totalBytesToDownload=").append(this.totalBytesToDownload)
                .append(", installErrorCode=").append(this.installErrorCode)
                .append(", packageName=").append(this.packageName).append("}").toString();
    }

}
