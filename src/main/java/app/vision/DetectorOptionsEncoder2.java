/*
 * Holds the field layout for a record of detectorOptions, errorCode and durationMs, tagged 1, 2
 * and 3 in that order. The static initializer builds it once at class load, and INSTANCE is the
 * one shared ObjectEncoder.
 */
package app.vision;

import common.AtProtobuf;
import descriptors.DescriptorBuilder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import helpers.DescriptorHelper;
import support.Checks;

public final class DetectorOptionsEncoder2 implements ObjectEncoder {
    public static final DetectorOptionsEncoder2 INSTANCE = new DetectorOptionsEncoder2();

    // Builds the field descriptors, each with its protobuf tag
    static {
        DescriptorBuilder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf detectorOptionsTag = new AtProtobuf(11);
        detectorOptionsTag.tag = 1;
        DescriptorBuilder errorCodeBuilder = DescriptorHelper.tagAndStartNext(detectorOptionsTag, detectorOptionsBuilder, "errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf(11);
        errorCodeTag.tag = 2;
        DescriptorBuilder durationMsBuilder = DescriptorHelper.tagAndStartNext(errorCodeTag, errorCodeBuilder, "durationMs");
        AtProtobuf durationMsTag = new AtProtobuf(11);
        durationMsTag.tag = 3;
        // The last field uses tagLast instead, which takes the tag and builder but starts no
        // further field.
        DescriptorHelper.tagLast(durationMsTag, durationMsBuilder);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        Checks.checkIsNull(obj);
        // The second argument must be an ObjectEncoderContext, or this cast throws
        // ClassCastException.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always ends in a NullPointerException
        throw null;
    }
}
