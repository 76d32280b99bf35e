/*
 * Message type with a float starting at 0 and a string starting empty, plus a registered shared
 * default instance. dynamicMethod returns, by code, that instance, new ones, an
 * IndexedMessageFactory builder or schema info.
 */
package proto;

public final class FloatStringMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField0_;
    private float scale_;
    private static final FloatStringMessage DEFAULT_INSTANCE = new FloatStringMessage();
    private ByteString unknownFields = ByteStringEmpty.EMPTY;
    private String value_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(FloatStringMessage.class, DEFAULT_INSTANCE);
    }

    // Codes: 1 initialization state, 3 message info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite message, int method) {
        switch (method - 1) {
            case 0:
                // Always reports initialized, whatever message is passed.
                return (byte) 1;
            case 2:
                // Four placeholder entries go to RawMessageInfo along with the default instance.
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FloatStringMessage();
            case 4:
                return new IndexedMessageFactory(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static FloatStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
