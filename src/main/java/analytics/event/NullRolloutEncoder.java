/*
 * Writes a RolloutAssignment through a Firebase encoders ObjectEncoderContext. The constant
 * descriptors fix the property names, and encode adds the five getter values under them. Any
 * IOException from the context passes up to the caller.
 */
package analytics.event;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes the five fields of a {@link RolloutAssignment} as named JSON properties; it keeps no
 * state, so the single {@link #INSTANCE} serves every encoder.
 */
public final class NullRolloutEncoder implements ObjectEncoder<RolloutAssignment> {
  public static final NullRolloutEncoder INSTANCE = new NullRolloutEncoder();

  private static final FieldDescriptor ROLLOUTID_DESCRIPTOR = FieldDescriptor.of("rolloutId");
  private static final FieldDescriptor PARAMETERKEY_DESCRIPTOR = FieldDescriptor.of("parameterKey");
  private static final FieldDescriptor PARAMETERVALUE_DESCRIPTOR =
      FieldDescriptor.of("parameterValue");
  private static final FieldDescriptor VARIANTID_DESCRIPTOR = FieldDescriptor.of("variantId");
  private static final FieldDescriptor TEMPLATEVERSION_DESCRIPTOR =
      FieldDescriptor.of("templateVersion");

  /**
   * Private, so INSTANCE is the only object of this class.
   */
  private NullRolloutEncoder() {}

  @Override
  public void encode(RolloutAssignment value, ObjectEncoderContext ctx) throws IOException {
    // The add calls run in a fixed order, rolloutId first and templateVersion last;
    // templateVersion goes through the long overload.
    ctx.add(ROLLOUTID_DESCRIPTOR, value.getRolloutId());
    ctx.add(PARAMETERKEY_DESCRIPTOR, value.getParameterKey());
    ctx.add(PARAMETERVALUE_DESCRIPTOR, value.getParameterValue());
    ctx.add(VARIANTID_DESCRIPTOR, value.getVariantId());
    ctx.add(TEMPLATEVERSION_DESCRIPTOR, value.getTemplateVersion());
  }
}
