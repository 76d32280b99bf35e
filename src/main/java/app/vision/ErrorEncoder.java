/*
 * Describes an error value by a single field descriptor, errorCode with field number 1, built when
 * the class loads, alongside one shared encoder instance.
 */
package app.vision;

import descriptors.DescriptorBuilder;
import encoding.EncodingContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import fields.DescriptorChain;
import app.camera.TypedValueHolder;

public final class ErrorEncoder implements ValueEncoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    @Override
    public final void encode(Object obj, Object obj2) {
        app.work.WorkUtils.checkIsNull(obj);
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }

    static {
        DescriptorBuilder errorCode = FieldDescriptors.newBuilder("errorCode");
        TypedValueHolder errorCodeTag = new TypedValueHolder(11);
        errorCodeTag.tag = 1;
        // With only one field there is no chainNext step, so the holder and builder go straight to
        // complete.
        DescriptorChain.complete(errorCodeTag, errorCode);
    }
}
