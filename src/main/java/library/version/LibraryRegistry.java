package library.version;

import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide registry of library versions added at run time; DefaultUserAgentProvider reads
 * {@link #registeredLibraries} while holding its lock.
 */
public final class LibraryRegistry {
  public final Set<VersionInfo> registeredLibraries = new HashSet<>();

  private static volatile LibraryRegistry instance;

  public static LibraryRegistry getInstance() {
    LibraryRegistry local = instance;
    if (local == null) {
      synchronized (LibraryRegistry.class) {
        local = instance;
        if (local == null) {
          local = new LibraryRegistry();
          instance = local;
        }
      }
    }
    return local;
  }

  /** Adds one "name/version" entry; registering the same pair again changes nothing. */
  public final void registerVersion(String libraryName, String version) {
    synchronized (registeredLibraries) {
      registeredLibraries.add(new LibraryVersion(libraryName, version));
    }
  }
}
