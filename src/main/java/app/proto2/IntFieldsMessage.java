/*
 * Lite message with an int, a long and a presence bit field that answers runtime requests in
 * dynamicMethod by a numeric selector. The switch subtracts 1, so selector 1 returns byte 1, 3 a
 * RawMessageInfo built over the default instance, 4 a fresh instance, 5 a ProtoInfo and 6 the
 * default instance. Selector 2 and any other value return null.
 */
package app.proto2;

public final class IntFieldsMessage extends GeneratedMessageLite implements DynamicMessage {
    private static final IntFieldsMessage defaultInstance;
    private int bitField0;
    private int intValue;
    private long longValue;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite generatedMessageLite, int i2) {
        switch (i2 - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ActivityKeyTwentyNine.INSTANCE, ""});
            case 3:
                return new IntFieldsMessage();
            case 4:
                return new ProtoInfo(15, null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static IntFieldsMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // Created once when the class loads and registered with GeneratedMessageLite under this
        // class. It is the same object returned by getDefaultInstance and by selector 6.
        IntFieldsMessage intFieldsMessage = new IntFieldsMessage();
        defaultInstance = intFieldsMessage;
        GeneratedMessageLite.registerDefaultInstance(IntFieldsMessage.class, intFieldsMessage);
    }
}
