/*
 * Declares the field descriptors for an inference stats event in a static initializer that runs
 * once at class load. The three fields are logEventKey, eventCount and inferenceDurationStats.
 * Each descriptor is chained to the next name through CalendarUtils, and INSTANCE is the single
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
 * Describes the fields of an inference stats log event.
 */
public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    static {
        FieldDescriptor logEventKeyDescriptor = FieldDescriptors.of("logEventKey");
        TypedValueHolder builder = new TypedValueHolder(11);
        // Indexes follow field order: 1 goes with logEventKey, 2 with eventCount and 3 with
        // inferenceDurationStats.
        builder.index = 1;
        FieldDescriptor eventCountDescriptor = CalendarUtils.withNext(builder, logEventKeyDescriptor, "eventCount");
        TypedValueHolder builder1 = new TypedValueHolder(11);
        builder1.index = 2;
        FieldDescriptor inferenceDurationStatsDescriptor = CalendarUtils.withNext(builder1, eventCountDescriptor, "inferenceDurationStats");
        TypedValueHolder builder3 = new TypedValueHolder(11);
        builder3.index = 3;
        // The final field goes to complete instead of withNext because no further name follows.
        CalendarUtils.complete(builder3, inferenceDurationStatsDescriptor);
    }

    @Override
    public final void encode(Object obj, Object context) {
        // The object's type is checked before the context is cast.
        WorkUtils.checkCast(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

}
