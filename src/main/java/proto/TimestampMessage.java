/*
 * Defines a message with two long time fields, an int count and a bitField int, plus a default
 * instance registered with GeneratedMessageLite in the static block. The j method returns the byte
 * 1 for operation 1, a RawMessageInfo for 3, a new instance for 4, a new ProtoBuilder for 5 and
 * the default for 6, and null for everything else, including 2.
 */
package proto;

public final class TimestampMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private static final TimestampMessage DEFAULT_INSTANCE;
    private int bitField;
    private long startTime;
    private long endTime;
    private int count;

    static {
        TimestampMessage instance = new TimestampMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TimestampMessage.class, instance);
    }

    @Override
    public final Object j(
            GeneratedMessageLite method, int operation
    ) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2: {
                // The array is rebuilt on every call, so no two RawMessageInfo objects share it.
                Object data1[] = new Object[] { "", "", "", "" };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 3: {
                return new TimestampMessage();
            }
            case 4: {
                return new ProtoBuilder(19, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }

    public static TimestampMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
