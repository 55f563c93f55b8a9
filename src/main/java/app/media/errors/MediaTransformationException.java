/*
 * Base class for media transformation failures, holding a cause and a job id that toString
 * appends.
 */
package app.media.errors;

import androidx.annotation.NonNull;

public abstract class MediaTransformationException extends Exception {

  public MediaTransformationException(Throwable cause) {
    super(cause);
  }

  @Override
  public @NonNull String toString() {
    return super.toString()
            + "Media transformation failed for job id: "
            + jobId;
  }

  /**
   * The constructor does not assign it, so toString shows null until a caller sets it.
   */
  @NonNull
  public String jobId;
}
