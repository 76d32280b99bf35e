/*
 * Declares the field descriptors for a language identification event in a static initializer that
 * runs once at class load. The four fields are inferenceCommonLogEvent, options,
 * identifyLanguageResult and identifyPossibleLanguagesResult. Each descriptor is chained to the
 * next name through CalendarUtils, and INSTANCE is the single shared encoder object.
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
 * Describes the fields of a language identification log event.
 */
public final class LanguageIdEncoder implements ObjectEncoder {
    public static final LanguageIdEncoder INSTANCE = new LanguageIdEncoder();

    static {
        FieldDescriptor inferenceCommonLogEventDescriptor = FieldDescriptors.of("inferenceCommonLogEvent");
        TypedValueHolder builder = new TypedValueHolder(11);
        // Indexes follow field order from 1 to 4. Each holder is passed with the descriptor of the
        // field it numbers, so a new field inserted in the middle shifts every later index.
        builder.index = 1;
        FieldDescriptor optionsDescriptor = CalendarUtils.withNext(builder, inferenceCommonLogEventDescriptor, "options");
        TypedValueHolder builder1 = new TypedValueHolder(11);
        builder1.index = 2;
        FieldDescriptor identifyLanguageResultDescriptor = CalendarUtils.withNext(builder1, optionsDescriptor, "identifyLanguageResult");
        TypedValueHolder builder3 = new TypedValueHolder(11);
        builder3.index = 3;
        FieldDescriptor identifyPossibleLanguagesResultDescriptor = CalendarUtils.withNext(builder3, identifyLanguageResultDescriptor, "identifyPossibleLanguagesResult");
        TypedValueHolder builder4 = new TypedValueHolder(11);
        builder4.index = 4;
        // identifyPossibleLanguagesResult is last, so it goes to complete instead of withNext.
        CalendarUtils.complete(builder4, identifyPossibleLanguagesResultDescriptor);
    }

    @Override
    public final void encode(Object obj, Object context) {
        // The object's type is checked before the context is cast.
        WorkUtils.checkCast(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
