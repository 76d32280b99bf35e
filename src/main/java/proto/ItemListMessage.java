/*
 * Defines a message with one repeated items list that starts as ProtobufLists.EMPTY, and a default
 * instance registered with GeneratedMessageLite when the class loads. The j method returns the
 * byte 1 for operation 1, a RawMessageInfo naming ItemMessage.class for 3, a new instance for 4, a
 * new TypeSelector for 5 and the default for 6, and null otherwise.
 */
package proto;

public final class ItemListMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private ProtobufList items = ProtobufLists.EMPTY;

    static {
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, instance);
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
                Object data1[] = new Object[] { "", ItemMessage.class };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 3: {
                return new ItemListMessage();
            }
            case 4: {
                return new TypeSelector(4, 0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
