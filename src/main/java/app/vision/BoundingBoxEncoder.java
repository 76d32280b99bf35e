/*
 * Defines how a bounding box is written through the encoding library. Five field descriptors
 * (xMin, yMin, xMax, yMax and confidenceScore) are built once in the static initializer, each from
 * a TypedValueHolder whose tag holds the field number 1 to 5, and one shared encoder instance is
 * published. encode casts its arguments to the box and the encoding context, then adds the five
 * descriptors to the context in tag order, each with a null value.
 */
package app.vision;

import encoding.EncodingContext;
import encoding.FieldDescriptors;
import encoding.ValueEncoder;
import fields.DescriptorChain;
import java.io.IOException;
import app.camera.TypedValueHolder;

public final class BoundingBoxEncoder implements ValueEncoder {
    public static final BoundingBoxEncoder INSTANCE;
    public static final FieldDescriptors xMinDescriptor;
    public static final FieldDescriptors yMinDescriptor;
    public static final FieldDescriptors xMaxDescriptor;
    public static final FieldDescriptors yMaxDescriptor;
    public static final FieldDescriptors confidenceDescriptor;

    static {
        BoundingBoxEncoder boundingBoxEncoder = new BoundingBoxEncoder();
        INSTANCE = boundingBoxEncoder;
        // Every field gets its own holder object, so setting one tag never changes another field's
        // number.
        TypedValueHolder xMinTag = new TypedValueHolder(11);
        xMinTag.tag = 1;
        xMinDescriptor = DescriptorChain.build(xMinTag, FieldDescriptors.newBuilder("xMin"));
        TypedValueHolder yMinTag = new TypedValueHolder(11);
        yMinTag.tag = 2;
        yMinDescriptor = DescriptorChain.build(yMinTag, FieldDescriptors.newBuilder("yMin"));
        TypedValueHolder xMaxTag = new TypedValueHolder(11);
        xMaxTag.tag = 3;
        xMaxDescriptor = DescriptorChain.build(xMaxTag, FieldDescriptors.newBuilder("xMax"));
        TypedValueHolder yMaxTag = new TypedValueHolder(11);
        yMaxTag.tag = 4;
        yMaxDescriptor = DescriptorChain.build(yMaxTag, FieldDescriptors.newBuilder("yMax"));
        TypedValueHolder confidenceTag = new TypedValueHolder(11);
        confidenceTag.tag = 5;
        confidenceDescriptor = DescriptorChain.build(confidenceTag, FieldDescriptors.newBuilder("confidenceScore"));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BoundingBox box = (BoundingBox) obj;
        EncodingContext context = (EncodingContext) obj2;
        // getClass() on the box throws NullPointerException for a null box before anything is
        // added to the context.
        box.getClass();
        context.add(xMinDescriptor, null);
        box.getClass();
        context.add(yMinDescriptor, null);
        box.getClass();
        context.add(xMaxDescriptor, null);
        box.getClass();
        context.add(yMaxDescriptor, null);
        box.getClass();
        context.add(confidenceDescriptor, null);
    }
}
