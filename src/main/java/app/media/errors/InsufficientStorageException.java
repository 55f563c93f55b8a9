/*
 * An exception that carries the estimated output size and the free space, both in bytes, and
 * builds its message from them.
 */
package app.media.errors;

import androidx.annotation.NonNull;

import java.util.Locale;

/** Thrown when a media file cannot be saved as there is insufficient storage space. */
public final class InsufficientStorageException extends MediaTransformationException {
  public InsufficientStorageException(long estimatedFileSize, long availableSpace) {
    // The cause is a new Throwable with no message, so getCause never returns null for this
    // exception.
    super(new Throwable());

    this.estimatedFileSize = estimatedFileSize;
    this.availableSpace = availableSpace;
  }

  @Override
  public @NonNull String getMessage() {
    // Locale.ENGLISH keeps the formatting of the numbers fixed across device locales; for example,
    // 5000 and 1200 appear as "...in bytes 5000, available disk space in bytes 1200".
    return String.format(
            Locale.ENGLISH,
            "Insufficient disk space, estimated file size in bytes %d, available disk space in bytes %d",
            estimatedFileSize,
            availableSpace);
  }

  public final long estimatedFileSize;
  public final long availableSpace;
}
