/*
 * Lite protocol message holding a repeated int list, initially the shared empty IntProtoArrayList,
 * with a registered default instance.
 */
package proto;

public final class ProtoMessageSix extends GeneratedMessageLite implements MessageLiteOrBuilder {

     private IntProtoList values = IntProtoArrayList.EMPTY;

     private static final ProtoMessageSix DEFAULT_INSTANCE = new ProtoMessageSix();

    public static ProtoMessageSix instance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite method, int priority) {
        // Dispatch on priority - 1: 0 gives flag 1, 2 the schema, 3 a new message, 4 a builder and
        // 5 the default; 1 and every other value return null.
        switch(priority - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoMessageSix();
            case 4:
                return new LiteBuilder((BuilderMarker) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Registers the default instance so the base class can find it by class.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageSix.class, DEFAULT_INSTANCE);
    }

}
