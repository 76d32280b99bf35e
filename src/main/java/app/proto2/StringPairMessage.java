package app.proto2;

/**
 * Lite message with two string fields that answers runtime requests in dynamicMethod by a numeric
 * selector. Selector 1 gives byte 1, 3 a RawMessageInfo over the default instance, 4 a new
 * instance, 5 a ProtoInfo and 6 the default instance. Selector 2 and any other value give null.
 */
public final class StringPairMessage extends GeneratedMessageLite implements DynamicMessage {
    private static final StringPairMessage defaultInstance;
    private int bitField0;
    private String firstName;
    private String secondName;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite generatedMessageLite, int i2) {
        switch (i2 - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new StringPairMessage();
            case 4:
                return new ProtoInfo(27, null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static StringPairMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // The single default instance is created and registered here, and both getDefaultInstance
        // and selector 6 return it.
        StringPairMessage stringPairMessage = new StringPairMessage();
        defaultInstance = stringPairMessage;
        GeneratedMessageLite.registerDefaultInstance(StringPairMessage.class, stringPairMessage);
    }

    {
        // Both names start as empty strings rather than null, including on the default instance.
        this.firstName = "";
        this.secondName = "";
    }
}
