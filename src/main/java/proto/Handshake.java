/*
 * Pairs a body and a header in a message type with one registered default instance and a
 * dynamicMethod that answers numbered requests without keeping state.
 */
package proto;

public final class Handshake extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * This field is set in its declaration, which comes before the static block, so the instance
     * already exists when registration runs. Putting the static block first would register null.
     */
    private static final Handshake DEFAULT_INSTANCE = new Handshake();
    private BodyMessage body;
    private TextMessage header;

    static {
        GeneratedMessageLite.registerDefaultInstance(Handshake.class, Handshake.DEFAULT_INSTANCE);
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
                return new RawMessageInfo(Handshake.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 3: {
                return new Handshake();
            }
            case 4: {
                return new TypeSelector((SelectorMarker) null);
            }
            case 5: {
                return Handshake.DEFAULT_INSTANCE;
            }
        }
    }

    static public Handshake getDefaultInstance() {
        return Handshake.DEFAULT_INSTANCE;
    }
}
