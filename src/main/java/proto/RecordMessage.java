/*
 * Defines an ExtendableMessage with an id, a RecordHeader, a RecordFooter, a bitField int and a
 * repeated extensions list, plus a default instance registered with GeneratedMessageLite when the
 * class initializes. The j method returns or sets the syntax byte for operations 1 and 2, and for
 * 3 to 6 returns a RawMessageInfo naming RecordOption.class, a new instance, a new
 * InstanceSelector or the default.
 */
package proto;

public final class RecordMessage extends ExtendableMessage {
    private int bitField;
    private long id;
    private RecordHeader header;
    private RecordFooter footer;
    private static final RecordMessage DEFAULT_INSTANCE;
    private byte syntax = 2;
    private ProtobufList extensions = ProtobufLists.EMPTY;

    static {
        RecordMessage instance = new RecordMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RecordMessage.class, instance);
    }

    @Override
    public final Object j(
            GeneratedMessageLite method,
            int operation
    ) {
        switch (operation - 1) {
            case 0:
                return syntax;
            case 1:
            default:
                // Values outside 1 to 6 also reach this line, so syntax becomes 0 for a null
                // method and 1 otherwise.
                syntax = method == null ? (byte) 0 : (byte) 1;
                return null;
            case 2: {
                Object data1[] = new Object[] { "", "", "", "", RecordOption.class, "" };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 3: {
                return new RecordMessage();
            }
            case 4: {
                return new InstanceSelector((RecordOptions)null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
