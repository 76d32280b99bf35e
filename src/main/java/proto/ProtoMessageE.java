/*
 * Lite protocol message holding a bit field, a units string and a nested detail message, with one
 * default instance registered when the class loads.
 */
package proto;

public final class ProtoMessageE extends GeneratedMessageLite implements MessageLiteOrBuilder {

     private int bitField;
     private String units = "";

     private ProtoMessageEDetail detail;

     private static final ProtoMessageE DEFAULT_INSTANCE = new ProtoMessageE();

    public static ProtoMessageE instance() {
        return DEFAULT_INSTANCE;
    }
    @Override
    public final Object dynamicMethod(GeneratedMessageLite method, int priority) {
        // priority - 1 selects the result: 0 is the constant initialized flag 1, 2 the schema, 3 a
        // new instance, 4 a builder and 5 the default; any other value gives null.
        switch(priority - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessageE();
            case 4:
                return new IndexedBuilder(18, (BuilderVariant) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageE.class, DEFAULT_INSTANCE);
    }

}
