/*
 * Provides a shared ObjectEncoder singleton whose schema lists four fields: callingSource,
 * supportedFormats, durationMs and errorCode, numbered 1 to 4. The schema is assembled once,
 * during class initialization, as a chain of FieldDescriptor builders, each number held in a
 * TypedValueHolder built with 11.
 */
package app.vision;

import app.camera.TypedValueHolder;
import app.work.WorkUtils;
import descriptors.FieldDescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import utils.CalendarUtils;

public final class SupportedFormatsEncoder implements ObjectEncoder {
  public static final SupportedFormatsEncoder INSTANCE = new SupportedFormatsEncoder();

  // Builds the field descriptors in tag order.
  static {
    FieldDescriptorBuilder callingSource = FieldDescriptor.builder("callingSource");
    TypedValueHolder callingSourceTag = new TypedValueHolder(11);
    callingSourceTag.value = 1;
    // Each nextDescriptor call takes the current field's holder and builder plus the next name,
    // and returns the next field's builder. The numbers rise by one in step with the chain.
    FieldDescriptorBuilder supportedFormats =
        CalendarUtils.nextDescriptor(callingSourceTag, callingSource, "supportedFormats");
    TypedValueHolder supportedFormatsTag = new TypedValueHolder(11);
    supportedFormatsTag.value = 2;
    FieldDescriptorBuilder durationMs =
        CalendarUtils.nextDescriptor(supportedFormatsTag, supportedFormats, "durationMs");
    TypedValueHolder durationMsTag = new TypedValueHolder(11);
    durationMsTag.value = 3;
    FieldDescriptorBuilder errorCode =
        CalendarUtils.nextDescriptor(durationMsTag, durationMs, "errorCode");
    TypedValueHolder errorCodeTag = new TypedValueHolder(11);
    errorCodeTag.value = 4;
    // errorCode, numbered 4, is the last field and is closed here.
    CalendarUtils.finishDescriptor(errorCodeTag, errorCode);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    WorkUtils.checkIsNull(obj);
    ObjectEncoderContext eventsConsumer = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
