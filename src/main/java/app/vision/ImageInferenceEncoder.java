/*
 * Declares the field descriptors for an image inference event in a static initializer that runs
 * once at class load. The three fields are inferenceCommonLogEvent, options and imageInfo. Each
 * descriptor is chained to the next field name through CalendarUtils, and INSTANCE is the single
 * shared encoder object.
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
 * Describes the fields of an image inference log event.
 */
public final class ImageInferenceEncoder implements ObjectEncoder {
    public static final ImageInferenceEncoder INSTANCE = new ImageInferenceEncoder();

    static {
        FieldDescriptor inferenceCommonLogEventDescriptor = FieldDescriptors.of("inferenceCommonLogEvent");
        TypedValueHolder builder = new TypedValueHolder(11);
        // Indexes follow field order: 1 goes with inferenceCommonLogEvent, 2 with options and 3
        // with imageInfo.
        builder.index = 1;
        FieldDescriptor optionsDescriptor = CalendarUtils.withNext(builder, inferenceCommonLogEventDescriptor, "options");
        TypedValueHolder builder1 = new TypedValueHolder(11);
        builder1.index = 2;
        FieldDescriptor imageInfoDescriptor = CalendarUtils.withNext(builder1, optionsDescriptor, "imageInfo");
        TypedValueHolder builder3 = new TypedValueHolder(11);
        builder3.index = 3;
        // imageInfo is last, so it goes to complete instead of withNext.
        CalendarUtils.complete(builder3, imageInfoDescriptor);
    }

    @Override
    public final void encode(Object obj, Object context) {
        // The object's type is checked before the context is cast.
        WorkUtils.checkCast(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
