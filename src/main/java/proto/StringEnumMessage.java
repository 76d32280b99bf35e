/*
 * Message type with two string fields starting empty and a registered shared default instance.
 * dynamicMethod serves, by code, that instance, new instances, a TypeSelector builder or schema
 * info, and reports initialized for every call with code 1.
 */
package proto;

public final class StringEnumMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final StringEnumMessage DEFAULT_INSTANCE = new StringEnumMessage();
    private String textValue_ = "";
    private ByteString unknownFields = ByteStringEmpty.EMPTY;
    private String nameValue_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StringEnumMessage.class, DEFAULT_INSTANCE);
    }

    // Codes: 1 initialization state, 3 message info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite message, int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // StringEnumItem.class sits at index 2 of the array handed over with the default
                // instance.
                Object[] objects = {"", "", StringEnumItem.class, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StringEnumMessage();
            case 4:
                // Casting null to TypeSelectorMarker picks the TypeSelector constructor used as
                // this message's builder.
                return new TypeSelector((TypeSelectorMarker) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StringEnumMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
