/*
 * Declares the field descriptors for a mini benchmark event in a static initializer that runs once
 * at class load. The three fields are name, stages and runMiniBenchmark. Each descriptor is
 * chained to the next name through CalendarUtils, and INSTANCE is the single shared encoder
 * object.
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
 * Describes the fields of a mini benchmark log event.
 */
public final class MiniBenchmarkEncoder implements ObjectEncoder {
    public static final MiniBenchmarkEncoder INSTANCE = new MiniBenchmarkEncoder();

    static {
        FieldDescriptor nameDescriptor = FieldDescriptors.of("name");
        TypedValueHolder builder = new TypedValueHolder(11);
        // Indexes follow field order: 1 goes with name, 2 with stages and 3 with runMiniBenchmark.
        builder.index = 1;
        FieldDescriptor stagesDescriptor = CalendarUtils.withNext(builder, nameDescriptor, "stages");
        TypedValueHolder builder1 = new TypedValueHolder(11);
        builder1.index = 2;
        FieldDescriptor runMiniBenchmarkDescriptor = CalendarUtils.withNext(builder1, stagesDescriptor, "runMiniBenchmark");
        TypedValueHolder builder3 = new TypedValueHolder(11);
        builder3.index = 3;
        // The final field goes to complete instead of withNext.
        CalendarUtils.complete(builder3, runMiniBenchmarkDescriptor);
    }

    @Override
    public final void encode(Object obj, Object context) {
        // The object's type is checked before the context is cast.
        WorkUtils.checkCast(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
