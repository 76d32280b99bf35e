/*
 * Defines a message with a repeated entries list and a batchSize int, whose default instance is
 * registered with GeneratedMessageLite in the static block. The j method returns the byte 1 for
 * operation 1, a RawMessageInfo naming EntryMessage.class for 3, a new instance for 4, a new
 * EntryListBuilder for 5, the default for 6, and null otherwise.
 */
package proto;

public final class EntryListMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private ProtobufList entries;
    private int batchSize;
    private static final EntryListMessage DEFAULT_INSTANCE;

    public EntryListMessage() {
        // Every new instance, the default included, starts with the one static ProtobufLists.EMPTY
        // reference rather than a list of its own.
        entries = ProtobufLists.EMPTY;
    }

    public static EntryListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        EntryListMessage instance = new EntryListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EntryListMessage.class, instance);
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
                Object data1[] = new Object[] { "", EntryMessage.class, "" };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 3: {
                return new EntryListMessage();
            }
            case 4: {
                return new EntryListBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }
}
