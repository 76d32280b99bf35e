/*
 * Describes an inference event by three chained field descriptors (inferenceCommonLogEvent,
 * options and imageInfo), numbered 1 to 3 and built once when the class loads. It also exposes one
 * shared encoder instance.
 */
package app.vision;

import descriptors.DescriptorBuilder;
import encoding.EncodingContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import fields.DescriptorChain;
import app.camera.TypedValueHolder;

public final class InferenceEventEncoder2 implements ValueEncoder {
    public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

    @Override
    public final void encode(Object obj, Object obj2) {
        app.work.WorkUtils.checkIsNull(obj);
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }

    static {
        DescriptorBuilder commonLogEvent = FieldDescriptors.newBuilder("inferenceCommonLogEvent");
        TypedValueHolder commonLogEventTag = new TypedValueHolder(11);
        commonLogEventTag.tag = 1;
        // Each chainNext call closes the previous field with its holder, numbered one below the
        // next field, and starts a builder for the next name. complete ends the chain after
        // imageInfo receives number 3.
        DescriptorBuilder options = DescriptorChain.chainNext(commonLogEventTag, commonLogEvent, "options");
        TypedValueHolder optionsTag = new TypedValueHolder(11);
        optionsTag.tag = 2;
        DescriptorBuilder imageInfo = DescriptorChain.chainNext(optionsTag, options, "imageInfo");
        TypedValueHolder imageInfoTag = new TypedValueHolder(11);
        imageInfoTag.tag = 3;
        DescriptorChain.complete(imageInfoTag, imageInfo);
    }
}
