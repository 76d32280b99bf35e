/*
 * Defines an ExtendableMessage with a bitField int and a boolean field, plus one default instance
 * that the static block creates and registers with GeneratedMessageLite. The j method answers
 * numbered operations: it reads or updates the syntax byte, or returns a RawMessageInfo, a fresh
 * instance, a new InstanceSelector or the default.
 */
package proto;

public final class BoolMessage extends ExtendableMessage {
    private int bitField;
    private boolean enabled;
    private static final BoolMessage DEFAULT_INSTANCE;
    private byte syntax = 2;

    static {
        BoolMessage instance = new BoolMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BoolMessage.class, instance);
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
                // Operation 2 and every value outside 1 to 6 reach this line, so each of them sets
                // syntax to 1 for a non-null method and to 0 for null.
                syntax = method == null ? (byte) 0 : (byte) 1;
                return null;
            case 2: {
                Object data1[] = new Object[] { "", "" };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 3: {
                return new BoolMessage();
            }
            case 4: {
                return new InstanceSelector((BoolOptions)null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }

    public static BoolMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
