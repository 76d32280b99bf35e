/*
 * Defines a message with float scale, rotation and opacity fields, an int mode, a bitField int and
 * timeoutMillis, and a default instance registered with GeneratedMessageLite at class load. The j
 * method returns the byte 1 for operation 1, a RawMessageInfo for 3, a new instance for 4, a new
 * MessageFactory for 5 and the default for 6, and null for anything else.
 */
package proto;

public final class LayoutMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private int bitField;
    private float scaleX;
    private float scaleY;
    private float rotation;
    private int mode;
    private float opacity;
    /**
     * This initializer runs on every construction, so the registered default instance also holds
     * 15000.
     */
    private int timeoutMillis = 15000;
    private static final LayoutMessage DEFAULT_INSTANCE;

    public static LayoutMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LayoutMessage instance = new LayoutMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LayoutMessage.class, instance);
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
                Object data1[] = new Object[] {
                        "", "", "", "", "", ModeVerifier.VERIFIER, "", OpacityVerifier.VERIFIER,
                        ""
                };
                String data2 = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, data2, data1);
            }
            case 3: {
                return new LayoutMessage();
            }
            case 4: {
                return new MessageFactory(21, (Object) null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
    }
}
