/*
 * Reports a failure to open a media source. It keeps the IOException as its cause and the source
 * Uri, which may be null.
 */
package app.media.errors;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class MediaSourceException extends MediaTransformationException {
  public MediaSourceException(@Nullable Uri uri, @NonNull IOException cause) {
    super(cause);
    this.reason = 1;
    this.uri = uri;
  }

  @Override
  public @NonNull String toString() {
    // Appends the fixed message and the Uri to the base description, and a null Uri prints as
    // "null".
    return super.toString()
            + "\n"
            + getMessage()
            + "\nUri: "
            + uri;
  }

  @Override
  public @NonNull String getMessage() {
    return "Failed to create media source due to a data source error";
  }

  // Error type of this exception, always 1.
  @NonNull
  public final int reason;

  /**
   * May be null when the source had no Uri.
   */
  public final @Nullable Uri uri;
}
