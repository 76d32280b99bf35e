/*
 * Declares the field descriptors for an error event, errorCode and durationMs, in a static
 * initializer that runs once at class load. Each descriptor is chained to the next field name
 * through CalendarUtils. INSTANCE is the single shared encoder object.
 */
package app.vision;

import app.work.WorkUtils;
import calendar.CalendarUtils;
import descriptors.FieldDescriptor;
import encoders.FieldDescriptors;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import app.camera.TypedValueHolder;

/**
 * Describes the fields of an error log event.
 */
public final class ErrorEventEncoder implements ObjectEncoder {
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    static {
        FieldDescriptor errorCodeDescriptor = FieldDescriptors.of("errorCode");
        TypedValueHolder builder = new TypedValueHolder(11);
        // Field indexes follow declaration order: 1 goes with errorCode and 2 goes with
        // durationMs.
        builder.index = 1;
        FieldDescriptor durationMsDescriptor = CalendarUtils.withNext(builder, errorCodeDescriptor, "durationMs");
        TypedValueHolder builder1 = new TypedValueHolder(11);
        builder1.index = 2;
        // The last field goes to complete instead of withNext because no further name follows it.
        CalendarUtils.complete(builder1, durationMsDescriptor);
    }

    @Override
    public final void encode(Object obj, Object context) {
        // The object's type is checked before the context is cast.
        WorkUtils.checkCast(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
