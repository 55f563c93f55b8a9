/*
 * Immutable value object that supplies a library name and version to VersionInfo, with equality
 * based on those two strings.
 */
package library.version;

public final class LibraryVersion extends VersionInfo {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only version is checked for null. libraryName is dereferenced later by equals and hashCode.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any VersionInfo with the same name and version counts as equal, not only a LibraryVersion.
    if (o instanceof VersionInfo) {
      VersionInfo other = (VersionInfo) o;
      return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines both string hashes, so objects that are equal here produce the same hash.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=")
        .append(version)
        .append("}").toString();
  }
}
