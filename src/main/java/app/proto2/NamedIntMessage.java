/*
 * Lite message with two ints and a string label that answers runtime requests in dynamicMethod by
 * a numeric selector. Selector 1 yields byte 1, 3 a RawMessageInfo over the default instance, 4 a
 * new instance, 5 a ProtoInfo and 6 the default instance. Selector 2 and any other value give
 * null.
 */
package app.proto2;

public final class NamedIntMessage extends GeneratedMessageLite implements DynamicMessage {
    private static final NamedIntMessage defaultInstance;
    private int bitField0;
    private int intA;
    private int intB;
    private String label;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite generatedMessageLite, int i2) {
        switch (i2 - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", SubEnumHolder.INSTANCE, ""});
            case 3:
                return new NamedIntMessage();
            case 4:
                return new ProtoInfo(29, null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static NamedIntMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        NamedIntMessage namedIntMessage = new NamedIntMessage();
        defaultInstance = namedIntMessage;
        GeneratedMessageLite.registerDefaultInstance(NamedIntMessage.class, namedIntMessage);
    }

    {
        // label starts as the empty string rather than null, and this holds for the registered
        // default instance too.
        this.label = "";
    }
}
