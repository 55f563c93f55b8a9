package library.version;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Default user-agent provider. Joins the fixed library versions with the versions currently held
 * by the {@link LibraryRegistry}.
 */
public final class DefaultUserAgentProvider implements UserAgentSource {

  // Cached user agent version string to avoid constantly refreshing.
  public final String versionString;
  public final LibraryRegistry libraryRegistry;

  public DefaultUserAgentProvider(
      @NonNull Set<VersionInfo> libraries, @NonNull LibraryRegistry libraryRegistry) {
    // Computed once; later changes to the passed set are not reflected.
    this.versionString = formatVersions(libraries);
    this.libraryRegistry = libraryRegistry;
  }

  /**
   * Joins entries as "name/version" with single spaces and no trailing space. For example, {a 1.0,
   * b 2} gives "a/1.0 b/2", and an empty set gives "".
   */
  @NonNull
  public static String formatVersions(@NonNull Set<VersionInfo> libraries) {
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<VersionInfo> iterator = libraries.iterator();

    while (iterator.hasNext()) {
      VersionInfo version = iterator.next();
      stringBuilder.append(version.getLibraryName());
      stringBuilder.append('/');
      stringBuilder.append(version.getVersion());

      if (iterator.hasNext()) {
        stringBuilder.append(' ');
      }
    }
    return stringBuilder.toString();
  }

  @Override
  public final @NonNull String getUserAgent() {
    LibraryRegistry registry = libraryRegistry;
    Set registered;
    synchronized (registry.registeredLibraries) {
      registered = Collections.unmodifiableSet(registry.registeredLibraries);
    }
    // Fast path: no registered libraries, just return the cached string
    if (registered.isEmpty()) {
      // Without registered libraries the result is exactly the cached string, possibly empty.
      return versionString;
    }
    // Slow path: registered libraries, format these and return with the cached string
    StringBuilder builder = new StringBuilder().append(versionString).append(' ');
    Set dynamicLibraries;
    synchronized (registry.registeredLibraries) {
      dynamicLibraries =
          Collections.unmodifiableSet(new LinkedHashSet(registry.registeredLibraries));
    }
    return builder.append(formatVersions(dynamicLibraries)).toString();
  }
}
