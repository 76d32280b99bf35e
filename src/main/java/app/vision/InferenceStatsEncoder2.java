/*
 * Holds the field layout for a record of logEventKey, eventCount and inferenceDurationStats,
 * tagged 1, 2 and 3 in that order. The static initializer builds it once when the class loads, and
 * INSTANCE is the one shared ObjectEncoder.
 */
package app.vision;

import common.AtProtobuf;
import descriptors.DescriptorBuilder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import helpers.DescriptorHelper;
import support.Checks;

public final class InferenceStatsEncoder2 implements ObjectEncoder {
    public static final InferenceStatsEncoder2 INSTANCE = new InferenceStatsEncoder2();

    // Builds the field descriptors, each with its protobuf tag
    static {
        DescriptorBuilder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        AtProtobuf logEventKeyTag = new AtProtobuf(11);
        logEventKeyTag.tag = 1;
        // Each call tags the previous builder and returns the builder for the next named field,
        // keeping tags in field order.
        DescriptorBuilder eventCountBuilder = DescriptorHelper.tagAndStartNext(logEventKeyTag, logEventKeyBuilder, "eventCount");
        AtProtobuf eventCountTag = new AtProtobuf(11);
        eventCountTag.tag = 2;
        DescriptorBuilder inferenceDurationStatsBuilder = DescriptorHelper.tagAndStartNext(eventCountTag, eventCountBuilder, "inferenceDurationStats");
        AtProtobuf inferenceDurationStatsTag = new AtProtobuf(11);
        inferenceDurationStatsTag.tag = 3;
        // tagLast ends the chain on the third field.
        DescriptorHelper.tagLast(inferenceDurationStatsTag, inferenceDurationStatsBuilder);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        Checks.checkIsNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always ends in a NullPointerException
        throw null;
    }
}
