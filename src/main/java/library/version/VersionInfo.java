package library.version;

/**
 * A library name with its version; LibraryVersion is the value implementation.
 */
public abstract class VersionInfo {
  public abstract String getLibraryName();

  public abstract String getVersion();
}
