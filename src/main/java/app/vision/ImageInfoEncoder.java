/*
 * Describes an image-info event by two chained field descriptors, inferenceCommonLogEvent numbered
 * 1 and imageInfo numbered 2. They are built in the static initializer right after the shared
 * encoder instance is created.
 */
package app.vision;

import descriptors.DescriptorBuilder;
import encoding.EncodingContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import fields.DescriptorChain;
import app.camera.TypedValueHolder;

public final class ImageInfoEncoder implements ValueEncoder {
    public static final ImageInfoEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        app.work.WorkUtils.checkIsNull(obj);
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }

    static {
        ImageInfoEncoder imageInfoEncoder = new ImageInfoEncoder();
        INSTANCE = imageInfoEncoder;
        DescriptorBuilder commonLogEvent = FieldDescriptors.newBuilder("inferenceCommonLogEvent");
        TypedValueHolder commonLogEventTag = new TypedValueHolder(11);
        commonLogEventTag.tag = 1;
        // The first field's holder and builder are passed along with the second field's name,
        // which pairs each builder with its own tag holder before the next name starts.
        DescriptorBuilder imageInfo = DescriptorChain.chainNext(commonLogEventTag, commonLogEvent, "imageInfo");
        TypedValueHolder imageInfoTag = new TypedValueHolder(11);
        imageInfoTag.tag = 2;
        DescriptorChain.complete(imageInfoTag, imageInfo);
    }
}
