/*
 * Defines a message with a double weight and two strings, title and summary, each initialized on
 * construction so neither is null, plus a default instance registered with GeneratedMessageLite at
 * class load. The j method returns the byte 1 for operation 1, a RawMessageInfo for 3, a new
 * instance for 4, a new TypeSelector for 5, the default for 6, and null for other values.
 */
package proto;

public final class TextMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private double weight;
    private static final TextMessage DEFAULT_INSTANCE;
    private String title = "";
    private String summary = "";

    static {
        TextMessage instance = new TextMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TextMessage.class, instance);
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
                Object data1[] = new Object[] { "", "", "" };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 4: {
                return new TypeSelector((TextExtra)null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return new TextMessage();
            }
        }
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
