/*
 * Provides a shared ObjectEncoder singleton whose schema has two fields, detectorOptions numbered
 * 1 and errorCode numbered 2. It is built during class initialization from a builder, a
 * TypedValueHolder built with 11 and one nextDescriptor step.
 */
package app.vision;

import app.camera.TypedValueHolder;
import app.work.WorkUtils;
import descriptors.FieldDescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import utils.CalendarUtils;

public final class DetectorOptionsEncoder implements ObjectEncoder {
  public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

  // Builds the field descriptors in tag order.
  static {
    FieldDescriptorBuilder detectorOptions = FieldDescriptor.builder("detectorOptions");
    TypedValueHolder detectorOptionsTag = new TypedValueHolder(11);
    detectorOptionsTag.value = 1;
    FieldDescriptorBuilder errorCode =
        CalendarUtils.nextDescriptor(detectorOptionsTag, detectorOptions, "errorCode");
    TypedValueHolder errorCodeTag = new TypedValueHolder(11);
    errorCodeTag.value = 2;
    // Only one link precedes this call, so the chain ends at the second field.
    CalendarUtils.finishDescriptor(errorCodeTag, errorCode);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    WorkUtils.checkIsNull(obj);
    ObjectEncoderContext ec = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
