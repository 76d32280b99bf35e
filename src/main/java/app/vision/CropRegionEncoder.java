/*
 * Describes a record of four fields, width, height, startX and startY, with protobuf tags 1 to 4
 * in that order. The static initializer builds the descriptors once, when the class loads, and the
 * single shared INSTANCE is the ObjectEncoder for this record.
 */
package app.vision;

import common.AtProtobuf;
import descriptors.DescriptorBuilder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import helpers.DescriptorHelper;
import support.Checks;

public final class CropRegionEncoder implements ObjectEncoder {
    public static final CropRegionEncoder INSTANCE = new CropRegionEncoder();

    // Builds the field descriptors, each with its protobuf tag
    static {
        DescriptorBuilder widthBuilder = FieldDescriptor.builder("width");
        AtProtobuf widthTag = new AtProtobuf(11);
        widthTag.tag = 1;
        // Each tagAndStartNext call attaches the tag just set to the previous builder and returns
        // the builder for the next named field, so the tag numbers follow the field order.
        DescriptorBuilder heightBuilder = DescriptorHelper.tagAndStartNext(widthTag, widthBuilder, "height");
        AtProtobuf heightTag = new AtProtobuf(11);
        heightTag.tag = 2;
        DescriptorBuilder startXBuilder = DescriptorHelper.tagAndStartNext(heightTag, heightBuilder, "startX");
        AtProtobuf startXTag = new AtProtobuf(11);
        startXTag.tag = 3;
        DescriptorBuilder startYBuilder = DescriptorHelper.tagAndStartNext(startXTag, startXBuilder, "startY");
        AtProtobuf startYTag = new AtProtobuf(11);
        startYTag.tag = 4;
        DescriptorHelper.tagLast(startYTag, startYBuilder);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        Checks.checkIsNull(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always ends in a NullPointerException
        throw null;
    }
}
