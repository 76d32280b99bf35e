/*
 * Groups a mode, two timestamps, a count and a config in a message type that registers its default
 * instance at class load and answers numbered requests through dynamicMethod.
 */
package proto;

public final class Record extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Record DEFAULT_INSTANCE = new Record();
    private RecordMode mode;
    private TimestampValue start;
    private TimestampValue end;
    private int count;
    private RecordConfig config;

    static {
        GeneratedMessageLite.registerDefaultInstance(Record.class, Record.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite arg, final int method) {
        // No state is touched. Method 1 always answers 1, method 2 and unmatched codes give null,
        // method 4 gives a new Record and method 5 gives a MessageBuilder built with 11.
        switch (method - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(Record.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "" });
            }
            case 3: {
                return new Record();
            }
            case 4: {
                return new MessageBuilder(11, null);
            }
            case 5: {
                return Record.DEFAULT_INSTANCE;
            }
        }
    }

    static public Record getDefaultInstance() {
        return Record.DEFAULT_INSTANCE;
    }
}
