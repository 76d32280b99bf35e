/*
 * Describes a kind, a size and a byte payload. The type registers its default instance at class
 * load and answers numbered requests through dynamicMethod.
 */
package proto;

public final class Payload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Payload DEFAULT_INSTANCE = new Payload();
    private int kind;
    private int size;
    /**
     * Each new instance, the default one included, starts with the shared empty ByteString rather
     * than null.
     */
    private ByteString payload = ByteStringEmpty.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(Payload.class, Payload.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite arg, final int method) {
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
                // Method 3 returns this description together with the shared default instance; its
                // third entry is the PayloadType class.
                return new RawMessageInfo(Payload.DEFAULT_INSTANCE, "", new Object[] { "", "", PayloadType.class, "" });
            }
            case 3: {
                return new Payload();
            }
            case 4: {
                return new PayloadSelector((PayloadSelectorMarker) null);
            }
            case 5: {
                return Payload.DEFAULT_INSTANCE;
            }
        }
    }

    static public Payload getDefaultInstance() {
        return Payload.DEFAULT_INSTANCE;
    }
}
