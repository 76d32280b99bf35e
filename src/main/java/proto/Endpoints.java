/*
 * Wraps two Endpoint fields in a message type whose single default instance is built and
 * registered at class load, with dynamicMethod answering numbered requests.
 */
package proto;

public final class Endpoints extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Endpoints DEFAULT_INSTANCE;
    private Endpoint first;
    private Endpoint second;

    static {
        DEFAULT_INSTANCE = new Endpoints();
        GeneratedMessageLite.registerDefaultInstance(Endpoints.class, Endpoints.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite arg, final int method) {
        // Every request here leaves the object unchanged: method 1 always answers 1, method 2 and
        // any unmatched code return null, and method 6 returns the shared default instance.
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
                final Object[] array = {"", ""};
                final Endpoints defaultInstance = Endpoints.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", array);
            }
            case 3: {
                return new Endpoints();
            }
            case 4: {
                return new TypeSelector(5, 0);
            }
            case 5: {
                return Endpoints.DEFAULT_INSTANCE;
            }
        }
    }

    public static Endpoints getDefaultInstance() {
        return Endpoints.DEFAULT_INSTANCE;
    }
}
