/*
 * Describes a detection result as five field descriptors (errorCode, hasResult, isColdCall,
 * imageInfo and detectorOptions), numbered 1 to 5 and built once when the class loads. It exposes
 * one shared encoder whose encode passes its first argument to WorkUtils.checkIsNull and casts the
 * second to an EncodingContext.
 */
package app.vision;

import descriptors.DescriptorBuilder;
import encoding.EncodingContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import fields.DescriptorChain;
import app.camera.TypedValueHolder;

public final class DetectionResultEncoder implements ValueEncoder {
    public static final DetectionResultEncoder INSTANCE = new DetectionResultEncoder();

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
        // Each chainNext call takes the tag holder and builder of one field plus the next field's
        // name, so the calls run in field order. complete closes the chain with the last holder
        // and builder.
        DescriptorBuilder hasResult = DescriptorChain.chainNext(errorCodeTag, errorCode, "hasResult");
        TypedValueHolder hasResultTag = new TypedValueHolder(11);
        hasResultTag.tag = 2;
        DescriptorBuilder isColdCall = DescriptorChain.chainNext(hasResultTag, hasResult, "isColdCall");
        TypedValueHolder isColdCallTag = new TypedValueHolder(11);
        isColdCallTag.tag = 3;
        DescriptorBuilder imageInfo = DescriptorChain.chainNext(isColdCallTag, isColdCall, "imageInfo");
        TypedValueHolder imageInfoTag = new TypedValueHolder(11);
        imageInfoTag.tag = 4;
        DescriptorBuilder detectorOptions = DescriptorChain.chainNext(imageInfoTag, imageInfo, "detectorOptions");
        TypedValueHolder detectorOptionsTag = new TypedValueHolder(11);
        detectorOptionsTag.tag = 5;
        DescriptorChain.complete(detectorOptionsTag, detectorOptions);
    }
}
