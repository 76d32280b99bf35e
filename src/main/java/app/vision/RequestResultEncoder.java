/*
 * Holds the field layout for a record of request, result and durationMs, tagged 1, 2 and 3 in that
 * order. The static initializer builds it once when the class loads, and INSTANCE is the single
 * shared ObjectEncoder.
 */
package app.vision;

import common.AtProtobuf;
import descriptors.DescriptorBuilder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import helpers.DescriptorHelper;
import support.Checks;

public final class RequestResultEncoder implements ObjectEncoder {
    public static final RequestResultEncoder INSTANCE = new RequestResultEncoder();

    // Builds the field descriptors, each with its protobuf tag
    static {
        DescriptorBuilder requestBuilder = FieldDescriptor.builder("request");
        AtProtobuf requestTag = new AtProtobuf(11);
        requestTag.tag = 1;
        // Each call tags the previous builder and returns the builder for the next named field, so
        // the tags follow the field order.
        DescriptorBuilder resultBuilder = DescriptorHelper.tagAndStartNext(requestTag, requestBuilder, "result");
        AtProtobuf resultTag = new AtProtobuf(11);
        resultTag.tag = 2;
        DescriptorBuilder durationMsBuilder = DescriptorHelper.tagAndStartNext(resultTag, resultBuilder, "durationMs");
        AtProtobuf durationMsTag = new AtProtobuf(11);
        durationMsTag.tag = 3;
        DescriptorHelper.tagLast(durationMsTag, durationMsBuilder);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        Checks.checkIsNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always ends in a NullPointerException
        throw null;
    }
}
