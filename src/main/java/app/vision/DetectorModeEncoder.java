/*
 * Provides a shared ObjectEncoder singleton whose schema lists three fields: detectorMode,
 * streamModeSmoothingRatio and rawSizeMaskEnabled, numbered 1 to 3. Each number is stored in a
 * TypedValueHolder built with 11, and the chain of builders is assembled once, during class
 * initialization.
 */
package app.vision;

import app.camera.TypedValueHolder;
import app.work.WorkUtils;
import descriptors.FieldDescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import utils.CalendarUtils;

public final class DetectorModeEncoder implements ObjectEncoder {
  public static final DetectorModeEncoder INSTANCE = new DetectorModeEncoder();

  // Builds the field descriptors in tag order.
  static {
    FieldDescriptorBuilder detectorMode = FieldDescriptor.builder("detectorMode");
    TypedValueHolder detectorModeTag = new TypedValueHolder(11);
    detectorModeTag.value = 1;
    // Each nextDescriptor call turns the previous field's holder and builder plus a new name into
    // the builder for the next field. The number assigned right after each call belongs to that
    // new field.
    FieldDescriptorBuilder streamModeSmoothingRatio =
        CalendarUtils.nextDescriptor(detectorModeTag, detectorMode, "streamModeSmoothingRatio");
    TypedValueHolder streamModeSmoothingRatioTag = new TypedValueHolder(11);
    streamModeSmoothingRatioTag.value = 2;
    FieldDescriptorBuilder rawSizeMaskEnabled =
        CalendarUtils.nextDescriptor(
            streamModeSmoothingRatioTag, streamModeSmoothingRatio, "rawSizeMaskEnabled");
    TypedValueHolder rawSizeMaskEnabledTag = new TypedValueHolder(11);
    rawSizeMaskEnabledTag.value = 3;
    CalendarUtils.finishDescriptor(rawSizeMaskEnabledTag, rawSizeMaskEnabled);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    WorkUtils.checkIsNull(obj);
    ObjectEncoderContext ec = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
