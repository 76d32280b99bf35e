/*
 * Defines a message with one repeated options list that starts as ProtobufLists.EMPTY, and a
 * default instance registered with GeneratedMessageLite when the class loads. The j method returns
 * the byte 1 for operation 1, a RawMessageInfo naming Payload.class for 3, a new instance for 4, a
 * new OptionBuilder for 5 and the default for 6, and null for every other value.
 */
package proto;

public final class OptionListMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private static final OptionListMessage DEFAULT_INSTANCE;
    private ProtobufList options = ProtobufLists.EMPTY;

    static {
        OptionListMessage instance = new OptionListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(OptionListMessage.class, instance);
    }

    @Override
    public final Object j(
            GeneratedMessageLite method,
            int operation
    ) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2: {
                Object data1[] = new Object[] { "", Payload.class };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 3: {
                return new OptionListMessage();
            }
            case 4: {
                return new OptionBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }

    public static OptionListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
