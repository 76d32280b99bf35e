/*
 * Lite protocol message with a bit field, an Object-typed field and a float, whose default
 * instance is registered when the class loads.
 */
package proto;

public final class ProtoMessageFour extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private int bitField = 0;
    private Object objectField;
    private float floatField;

     private static final ProtoMessageFour DEFAULT_INSTANCE = new ProtoMessageFour();

    public static ProtoMessageFour instance() {
        return DEFAULT_INSTANCE;
    }
    @Override
    public final Object dynamicMethod(GeneratedMessageLite method, int priority) {
        int methodIndex = priority - 1;
        // Index 0 reports initialized (1) without looking at any field; 2 builds the schema, 3 a
        // new message, 4 a TypeSelector and 5 the shared default; any other index returns null.
        switch (methodIndex) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessageFour();
            case 4:
                return new TypeSelector(11, 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {

        GeneratedMessageLite.registerDefaultInstance(ProtoMessageFour.class, DEFAULT_INSTANCE);
    }

}
