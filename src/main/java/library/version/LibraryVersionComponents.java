package library.version;

import app.bridge.MultiAdapter;
import providers.ContextVersionFactory;

import android.content.Context;

import androidx.annotation.NonNull;

import components.ComponentDefinition;
import components.ComponentDependency;

/**
 * Supports creating components for {@link VersionInfo} using either a simple {@code
 * String} or by extracting the version information from a {@link Context}.
 */
public final class LibraryVersionComponents {

  /** Functional interface for extracting a library's version from an Android Context. */
  public interface VersionProvider<T> {
    String provideVersion(Context context);
  }

  /** Creates a {@link ComponentDefinition} for {@link VersionInfo} by using provided {@code String} values. */
  static public ComponentDefinition<?> createVersionComponent(
      @NonNull String libraryName, @NonNull String version) {
    // A null version throws here, when the definition is built, not when it is resolved.
    LibraryVersion versionInfo = new LibraryVersion(libraryName, version);
    ComponentDefinition.Builder builder = ComponentDefinition.builder(VersionInfo.class);
    builder.kind = 1;
    builder.factory = new MultiAdapter(versionInfo, 12);
    return builder.build();
  }

  /**
   * Creates a {@link ComponentDefinition} for {@link VersionInfo} by using a {@link
   * VersionProvider} to provide version information from a related {@link Context} dependency.
   */
  static public ComponentDefinition<?> createContextVersionComponent(
      @NonNull String libraryName, @NonNull VersionProvider<Context> versionProvider) {
    ComponentDefinition.Builder builder = ComponentDefinition.builder(VersionInfo.class);
    builder.kind = 1;
    // Declared required so the factory is given a Context to read the version from.
    builder.add(ComponentDependency.required(Context.class));
    // The version is not fixed here; the provider is passed on to the factory together with the
    // name.
    builder.factory = new ContextVersionFactory(libraryName, versionProvider);
    return builder.build();
  }
}
