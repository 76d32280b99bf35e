/*
 * Defines a message with four int fields plus version, which starts at 2 in every instance, the
 * registered default included. Its j method returns the byte 1 for operation 1, a RawMessageInfo
 * for 3, a new instance for 4, a new FieldCall for 5 and the default for 6, and null for every
 * other value.
 */
package proto;

public final class ConfigMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int width;
    private int height;
    private int depth;
    private int flags;
    private int version = 2;

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, instance);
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
                // The array is built anew on each call, so no two RawMessageInfo objects share it.
                Object data1[] = new Object[] { "", "", IntVerifier.VERIFIER, "", "", "" };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new FieldCall(19, null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
