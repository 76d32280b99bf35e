/*
 * Holds the field layout for a record of supportedFormats, durationMs, errorCode and
 * allowManualInput, with protobuf tags 1 to 4 in that order. The static initializer builds it once
 * when the class loads, and INSTANCE is the single shared ObjectEncoder.
 */
package app.vision;

import common.AtProtobuf;
import descriptors.DescriptorBuilder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import helpers.DescriptorHelper;
import support.Checks;

public final class FormatSupportEncoder implements ObjectEncoder {
    public static final FormatSupportEncoder INSTANCE = new FormatSupportEncoder();

    // Builds the field descriptors, each with its protobuf tag
    static {
        DescriptorBuilder supportedFormatsBuilder = FieldDescriptor.builder("supportedFormats");
        AtProtobuf supportedFormatsTag = new AtProtobuf(11);
        supportedFormatsTag.tag = 1;
        // tagAndStartNext applies the tag to the builder passed in and returns a new builder for
        // the named next field; each tag's number is assigned before it is handed over.
        DescriptorBuilder durationMsBuilder = DescriptorHelper.tagAndStartNext(supportedFormatsTag, supportedFormatsBuilder, "durationMs");
        AtProtobuf durationMsTag = new AtProtobuf(11);
        durationMsTag.tag = 2;
        DescriptorBuilder errorCodeBuilder = DescriptorHelper.tagAndStartNext(durationMsTag, durationMsBuilder, "errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf(11);
        errorCodeTag.tag = 3;
        DescriptorBuilder allowManualInputBuilder = DescriptorHelper.tagAndStartNext(errorCodeTag, errorCodeBuilder, "allowManualInput");
        AtProtobuf allowManualInputTag = new AtProtobuf(11);
        allowManualInputTag.tag = 4;
        // tagLast closes the chain on the fourth field without starting another.
        DescriptorHelper.tagLast(allowManualInputTag, allowManualInputBuilder);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        Checks.checkIsNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always ends in a NullPointerException
        throw null;
    }
}
