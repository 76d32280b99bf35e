/*
 * Defines a message with two boolean fields and a bitField int, plus a default instance registered
 * with GeneratedMessageLite at class initialization. The j method returns the byte 1 for operation
 * 1, a RawMessageInfo for 3, a new FlagMessage for 4, a new FlagBuilder for 5 and the default for
 * 6, even though its cases are written out of numeric order.
 */
package proto;

public final class FlagMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private boolean enabled;
    private boolean visible;
    private static final FlagMessage DEFAULT_INSTANCE;
    private int bitField;

    static {
        FlagMessage instance = new FlagMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FlagMessage.class, instance);
    }

    @Override
    public final Object j(
            GeneratedMessageLite method,
            int operation
    ) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            // Listing default before case 1 changes nothing: operation 2 and all unmatched values
            // share this null return.
            default:
            case 1:
                return null;
            case 2: {
                Object data1[] = new Object[] { "", "", "" };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 4: {
                return new FlagBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return new FlagMessage();
            }
        }
    }

    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
