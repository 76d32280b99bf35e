/*
 * Provides a shared ObjectEncoder singleton whose schema lists three fields: status, filename and
 * lineNumber, numbered 1 to 3. The schema is built once, during class initialization, by chaining
 * builders with TypedValueHolders built with 11.
 */
package app.vision;

import app.camera.TypedValueHolder;
import app.work.WorkUtils;
import descriptors.FieldDescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import utils.CalendarUtils;

public final class SourceLocationEncoder implements ObjectEncoder {
  public static final SourceLocationEncoder INSTANCE = new SourceLocationEncoder();

  // Builds the field descriptors in tag order.
  static {
    FieldDescriptorBuilder status = FieldDescriptor.builder("status");
    TypedValueHolder statusTag = new TypedValueHolder(11);
    statusTag.value = 1;
    // Each step passes the previous field's holder and builder along with the next name, and gets
    // back the builder that the following number is paired with.
    FieldDescriptorBuilder filename =
        CalendarUtils.nextDescriptor(statusTag, status, "filename");
    TypedValueHolder filenameTag = new TypedValueHolder(11);
    filenameTag.value = 2;
    FieldDescriptorBuilder lineNumber =
        CalendarUtils.nextDescriptor(filenameTag, filename, "lineNumber");
    TypedValueHolder lineNumberTag = new TypedValueHolder(11);
    lineNumberTag.value = 3;
    CalendarUtils.finishDescriptor(lineNumberTag, lineNumber);
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    WorkUtils.checkIsNull(obj);
    ObjectEncoderContext ec = (ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
