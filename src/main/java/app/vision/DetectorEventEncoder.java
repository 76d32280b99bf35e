/*
 * Provides a shared ObjectEncoder singleton for a record whose schema lists four fields:
 * errorCode, isColdCall, imageInfo and detectorOptions. Each field is paired with a
 * TypedValueHolder built with 11, whose value is set to the field's number, 1 through 4. The
 * schema is assembled once, when the class is initialized.
 */
package app.vision;

import app.camera.TypedValueHolder;
import app.work.WorkUtils;
import descriptors.FieldDescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import utils.CalendarUtils;

public final class DetectorEventEncoder implements ObjectEncoder {
  public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

  // Builds the field descriptors in tag order.
  static {
    FieldDescriptorBuilder errorCode = FieldDescriptor.builder("errorCode");
    TypedValueHolder errorCodeTag = new TypedValueHolder(11);
    errorCodeTag.value = 1;
    // Each nextDescriptor call takes the holder and builder of the field just numbered plus the
    // next field's name, and returns the builder for that next field. finishDescriptor closes the
    // chain with the last pair.
    FieldDescriptorBuilder isColdCall =
        CalendarUtils.nextDescriptor(errorCodeTag, errorCode, "isColdCall");
    TypedValueHolder isColdCallTag = new TypedValueHolder(11);
    isColdCallTag.value = 2;
    FieldDescriptorBuilder imageInfo =
        CalendarUtils.nextDescriptor(isColdCallTag, isColdCall, "imageInfo");
    TypedValueHolder imageInfoTag = new TypedValueHolder(11);
    imageInfoTag.value = 3;
    FieldDescriptorBuilder detectorOptions =
        CalendarUtils.nextDescriptor(imageInfoTag, imageInfo, "detectorOptions");
    TypedValueHolder detectorOptionsTag = new TypedValueHolder(11);
    detectorOptionsTag.value = 4;
    CalendarUtils.finishDescriptor(detectorOptionsTag, detectorOptions);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    WorkUtils.checkIsNull(obj);
    ObjectEncoderContext ec = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
