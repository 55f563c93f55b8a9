package library.version;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/**
 * Supports creating components for {@link VersionInfo} using either a simple {@code
 * String} or by extracting the version information from a {@link Context}.
 */
public final class LibraryVersionComponents {

  /** Functional interface for extracting a library's version from an Android Context. */
  public interface VersionProvider<T> {
    String provideVersion(Context context);
  }

  /** Creates a {@link Component} for {@link VersionInfo} by using provided {@code String} values. */
  static public Component<?> createVersionComponent(
      @NonNull String libraryName, @NonNull String version) {
    // A null version throws here, when the definition is built, not when it is resolved.
    LibraryVersion versionInfo = new LibraryVersion(libraryName, version);
    Component.Builder<VersionInfo> builder = Component.intoSetBuilder(VersionInfo.class);
    builder.factory(container -> versionInfo);
    return builder.build();
  }

  /**
   * Creates a {@link Component} for {@link VersionInfo} by using a {@link
   * VersionProvider} to provide version information from a related {@link Context} dependency.
   */
  static public Component<?> createContextVersionComponent(
      @NonNull String libraryName, @NonNull VersionProvider<Context> versionProvider) {
    Component.Builder<VersionInfo> builder = Component.intoSetBuilder(VersionInfo.class);
    // Declared required so the factory is given a Context to read the version from.
    builder.add(Dependency.required(Context.class));
    // The version is not fixed here; the provider is passed on to the factory together with the
    // name.
    builder.factory(
        container ->
            new LibraryVersion(libraryName, versionProvider.provideVersion(container.get(Context.class))));
    return builder.build();
  }
}
