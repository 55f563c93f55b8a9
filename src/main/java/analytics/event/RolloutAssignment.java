/*
 * Describes one rollout assignment as an AutoValue type with five properties. A static initializer
 * builds a single shared JSON encoder.
 */
package analytics.event;

import com.google.auto.value.AutoValue;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * A rollout assignment. {@link #ENCODER} encodes instances of this class and of its generated
 * implementation.
 */
@AutoValue
public abstract class RolloutAssignment {

  public static final DataEncoder ENCODER;

  static {
    JsonDataEncoderBuilder encoder = new JsonDataEncoderBuilder();
    NullRolloutEncoder nullEncoder = NullRolloutEncoder.INSTANCE;
    // The same NullRolloutEncoder instance is registered for this class and for
    // LegacyRolloutAssignment, so both types are encoded the same way.
    encoder.registerEncoder(RolloutAssignment.class, nullEncoder);
    encoder.registerEncoder(LegacyRolloutAssignment.class, nullEncoder);
    ENCODER = encoder.build();
  }

  public abstract String getRolloutId();

  public abstract String getParameterKey();

  public abstract String getParameterValue();

  public abstract long getTemplateVersion();

  public abstract String getVariantId();
}
