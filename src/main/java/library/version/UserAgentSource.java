package library.version;

import androidx.annotation.NonNull;

/**
 * Source of a user agent string.
 */
public interface UserAgentSource {

  /**
   * Implementations return a non-null string, which may be empty.
   */
  @NonNull
  String getUserAgent();
}
