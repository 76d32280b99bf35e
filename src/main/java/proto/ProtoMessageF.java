/*
 * Lite protocol message with one repeated field that starts as the shared empty ProtoArrayList,
 * plus a registered default instance.
 */
package proto;

public final class ProtoMessageF extends GeneratedMessageLite implements MessageLiteOrBuilder {

     private static final ProtoMessageF DEFAULT_INSTANCE = new ProtoMessageF();

    private ProtoList items = ProtoArrayList.EMPTY;

    public static ProtoMessageF instance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite method, int priority) {
        // 0 gives flag 1, 2 a schema naming the ProtoMessageFEntry class, 3 a new instance, 4 a
        // MessageInfo builder and 5 the default; other indexes return null.
        switch(priority - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoMessageFEntry.class});
            case 3:
                return new ProtoMessageF();
            case 4:
                return new MessageInfo(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageF.class, DEFAULT_INSTANCE);
    }

}
