/*
 * Provides a shared ObjectEncoder singleton whose schema lists five fields: errorCode, isColdCall,
 * inputsFormats, outputFormats and options, numbered 1 to 5. The schema is assembled once, during
 * class initialization, as a chain of builders, each field's number held in a TypedValueHolder
 * built with 11.
 */
package app.vision;

import app.camera.TypedValueHolder;
import app.work.WorkUtils;
import descriptors.FieldDescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import utils.CalendarUtils;

public final class ModelOptionsEncoder implements ObjectEncoder {
  public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

  // Builds the field descriptors in tag order.
  static {
    FieldDescriptorBuilder errorCode = FieldDescriptor.builder("errorCode");
    TypedValueHolder errorCodeTag = new TypedValueHolder(11);
    errorCodeTag.value = 1;
    // Each nextDescriptor call takes the current field's holder and builder plus the next name,
    // and returns the builder for that next field. Adding a field means inserting one more link
    // before finishDescriptor and giving it the next number.
    FieldDescriptorBuilder isColdCall =
        CalendarUtils.nextDescriptor(errorCodeTag, errorCode, "isColdCall");
    TypedValueHolder isColdCallTag = new TypedValueHolder(11);
    isColdCallTag.value = 2;
    FieldDescriptorBuilder inputsFormats =
        CalendarUtils.nextDescriptor(isColdCallTag, isColdCall, "inputsFormats");
    TypedValueHolder inputsFormatsTag = new TypedValueHolder(11);
    inputsFormatsTag.value = 3;
    FieldDescriptorBuilder outputFormats =
        CalendarUtils.nextDescriptor(inputsFormatsTag, inputsFormats, "outputFormats");
    TypedValueHolder outputFormatsTag = new TypedValueHolder(11);
    outputFormatsTag.value = 4;
    FieldDescriptorBuilder options =
        CalendarUtils.nextDescriptor(outputFormatsTag, outputFormats, "options");
    TypedValueHolder optionsTag = new TypedValueHolder(11);
    optionsTag.value = 5;
    // The last field, options, is closed here with number 5.
    CalendarUtils.finishDescriptor(optionsTag, options);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    WorkUtils.checkIsNull(obj);
    ObjectEncoderContext ec = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
