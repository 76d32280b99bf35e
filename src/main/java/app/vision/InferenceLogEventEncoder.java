/*
 * Holds the field layout for a record of inferenceCommonLogEvent, imageInfo, errorCode and params,
 * tagged 1 to 4 in that order. The static initializer builds it once at class load, and INSTANCE
 * is the single shared ObjectEncoder.
 */
package app.vision;

import common.AtProtobuf;
import descriptors.DescriptorBuilder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import helpers.DescriptorHelper;
import support.Checks;

public final class InferenceLogEventEncoder implements ObjectEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    // Builds the field descriptors, each with its protobuf tag
    static {
        DescriptorBuilder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        // Every tag in this chain is created with the same constructor argument, 11, and differs
        // only in its tag number.
        AtProtobuf inferenceCommonLogEventTag = new AtProtobuf(11);
        inferenceCommonLogEventTag.tag = 1;
        DescriptorBuilder imageInfoBuilder = DescriptorHelper.tagAndStartNext(inferenceCommonLogEventTag, inferenceCommonLogEventBuilder, "imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf(11);
        imageInfoTag.tag = 2;
        DescriptorBuilder errorCodeBuilder = DescriptorHelper.tagAndStartNext(imageInfoTag, imageInfoBuilder, "errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf(11);
        errorCodeTag.tag = 3;
        DescriptorBuilder paramsBuilder = DescriptorHelper.tagAndStartNext(errorCodeTag, errorCodeBuilder, "params");
        AtProtobuf paramsTag = new AtProtobuf(11);
        paramsTag.tag = 4;
        DescriptorHelper.tagLast(paramsTag, paramsBuilder);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // encode takes the object first and the ObjectEncoderContext second; a second argument of
        // any other type fails the cast with ClassCastException.
        Checks.checkIsNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always ends in a NullPointerException
        throw null;
    }
}
