/*
 * Lite protocol message with a bit field and three string fields, each starting empty, plus a
 * shared default instance.
 */
package proto;

public final class ProtoMessageSeven extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Declared before the instance fields without harm: instance field initializers run inside
     * each constructor call, so the default instance also gets empty strings.
     */
    private static final ProtoMessageSeven DEFAULT_INSTANCE = new ProtoMessageSeven();

    public static ProtoMessageSeven instance() {
        return DEFAULT_INSTANCE;
    }

    private int bitField;
    private String units = "";
    private String units2 = "";
    private String units3 = "";

    @Override
    public final Object dynamicMethod(GeneratedMessageLite method, int priority) {
        int methodIndex = priority - 1;
        // Index 0 returns 1, 2 the schema, 3 a new message, 4 a LiteBuilder and 5 the default; any
        // other index gives null.
        switch(methodIndex) {
            case 0:
                return (byte)1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessageSeven();
            case 4:
                return new LiteBuilder((ListUtils) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageSeven.class, DEFAULT_INSTANCE);
    }

}
