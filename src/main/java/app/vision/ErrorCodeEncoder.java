/*
 * Provides a shared ObjectEncoder singleton whose schema has a single field, errorCode, numbered
 * 1. Because no further field follows, finishDescriptor receives that field's holder and builder
 * directly, with no nextDescriptor step.
 */
package app.vision;

import app.camera.TypedValueHolder;
import app.work.WorkUtils;
import descriptors.FieldDescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import utils.CalendarUtils;

public final class ErrorCodeEncoder implements ObjectEncoder {
  public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

  // Builds the single field descriptor.
  static {
    FieldDescriptorBuilder errorCode = FieldDescriptor.builder("errorCode");
    TypedValueHolder errorCodeTag = new TypedValueHolder(11);
    errorCodeTag.value = 1;
    CalendarUtils.finishDescriptor(errorCodeTag, errorCode);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    WorkUtils.checkIsNull(obj);
    ObjectEncoderContext ec = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
