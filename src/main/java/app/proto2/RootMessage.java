/*
 * Lite message with three repeated lists, a nested message of its own type, a name, a Descriptor
 * and extension info, answering runtime requests in dynamicMethod by a numeric selector. Unlike
 * the flat messages here, it caches an initialization byte. Selector 1 returns that byte, and any
 * selector other than 1 and 3 to 6 stores 1 or 0 depending on whether the passed message is
 * non-null, then returns null. The static block registers the default instance and then an
 * extension entry tied to Descriptor's default instance.
 */
package app.proto2;

import markers.ConstructorTag;

public final class RootMessage extends GeneratedMessageLite implements DynamicMessage {
    private static final RootMessage defaultInstance;
    private int bitField0;
    private ProtoList tags;
    private ProtoList values;
    private RootMessage nestedMessage;
    private ProtoList options;
    private String name;
    private Descriptor descriptor;
    private byte memoizedIsInitialized;
    private ExtensionInfo extension;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite generatedMessageLite, int i2) {
        int i3 = 1;
        switch (i2 - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", SubMessage.class, "", SubMessage.class, "", EnumType.class, "", "", "", ""});
            case 3:
                return new RootMessage();
            case 4:
                return new ProtoInfo((ConstructorTag) null);
            case 5:
                return defaultInstance;
            default:
                if (generatedMessageLite == null) {
                    i3 = 0;
                }
                memoizedIsInitialized = (byte) i3;
                return null;
        }
    }

    public static RootMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        RootMessage rootMessage = new RootMessage();
        defaultInstance = rootMessage;
        GeneratedMessageLite.registerDefaultInstance(RootMessage.class, rootMessage);
        GeneratedMessageLite.registerExtension(Descriptor.getDefaultInstance(), defaultInstance, 12208774, FieldKind.MESSAGE);
    }

    {
        // Starting at 2 keeps the cached byte apart from the 0 and 1 that dynamicMethod stores.
        // All three lists begin as the one shared ProtoArrayList.EMPTY.
        this.memoizedIsInitialized = (byte) 2;
        this.name = "";
        ProtoList empty = ProtoArrayList.EMPTY;
        this.tags = empty;
        this.values = empty;
        this.options = empty;
    }
}
