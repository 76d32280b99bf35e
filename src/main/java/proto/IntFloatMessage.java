/*
 * Message type pairing an int that starts at 0 with a float that starts at 1.0, registered through
 * a shared default instance. dynamicMethod serves, per code, that instance, fresh instances, a
 * MessageBuilder or schema info.
 */
package proto;

public final class IntFloatMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField0_;
    private static final IntFloatMessage DEFAULT_INSTANCE = new IntFloatMessage();
    private int minutes_;
    /**
     * Every new instance, the default one included, gets 1.0 here, so a fresh instance holds 1.0,
     * not 0.
     */
    private float scale_ = 1.0f;

    static {
        GeneratedMessageLite.registerDefaultInstance(IntFloatMessage.class, DEFAULT_INSTANCE);
    }

    // Codes: 1 initialization state, 3 message info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite message, int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new IntFloatMessage();
            case 4:
                // The null cast to AbstractBaseEight selects which MessageBuilder constructor
                // runs.
                return new MessageBuilder((AbstractBaseEight) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static IntFloatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
