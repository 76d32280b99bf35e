/*
 * Lite protocol message with a units string and an int kind, whose schema carries
 * ProtoMessageNineKindVerifier.INSTANCE beside the field entries.
 */
package proto;

public final class ProtoMessageNine extends GeneratedMessageLite implements MessageLiteOrBuilder {

     private int bitField;
     private String units = "";
     private int kind;

     private static final ProtoMessageNine DEFAULT_INSTANCE = new ProtoMessageNine();

    public static ProtoMessageNine instance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite method, int priority) {
        int methodIndex = priority - 1;
        // 0 returns initialized flag 1; 2 builds the schema with the verifier as its last object;
        // 3 a fresh message, 4 a builder and 5 the default; other values give null.
        switch(methodIndex) {
            case 0:
                return (byte)1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", ProtoMessageNineKindVerifier.INSTANCE});
            case 3:
                return new ProtoMessageNine();
            case 4:
                return new MessageBuilder((BuilderTag) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageNine.class, DEFAULT_INSTANCE);
    }

}
