/*
 * Message type with no declared fields besides unknown bytes. A shared default instance is built
 * once and registered in the static block. dynamicMethod returns, by code, that instance, fresh
 * instances, a MessageFactory builder or schema info.
 */
package proto;

public final class ByteFlagMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Starts at 2, a value the default branch never writes, so code 1 returns 2 until a call with
     * code 2, or any code outside 1 to 6, stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private static final ByteFlagMessage DEFAULT_INSTANCE = new ByteFlagMessage();
    private ByteString unknownFields = ByteStringEmpty.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ByteFlagMessage.class, DEFAULT_INSTANCE);
    }

    // Codes: 1 initialization state, 3 message info, 4 new instance, 5 builder, 6 default instance;
    // any other code stores the initialization state.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite message, int method) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = {"", ByteFlagItem.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ByteFlagMessage();
            case 4:
                // The cast picks the MessageFactory constructor bound to this class's default
                // instance.
                return new MessageFactory((RalleVexViewModel) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ByteFlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
