/*
 * Defines a message type with numeric, timing and byte-string fields. It creates and registers one
 * shared default instance when the class loads and serves numbered requests through dynamicMethod.
 */
package proto;

public final class Config extends MessageLiteBase {
    private static final Config DEFAULT_INSTANCE;

    static {
        // The default instance is built before it is registered, so registration never receives
        // null; case 5 and getDefaultInstance return this same object.
        DEFAULT_INSTANCE = new Config();
        GeneratedMessageLite.registerDefaultInstance(Config.class, Config.DEFAULT_INSTANCE);
    }

    private int flags;
    private float startX;
    private float startY;
    private float minScale;
    private float maxScale;
    private long startTime;
    private long endTime;
    private ByteString items;
    private long duration;
    private float delay;
    private float speed;
    private ByteString extra;
    private ByteString list;
    private ConfigHeader header;
    private byte memoizedIsInitialized = 2;

    /**
     * Points items, list and extra at the single empty ByteString, so a new Config starts with all
     * three byte fields empty rather than null.
     */
    public Config() {
        this.items = ByteStringEmpty.EMPTY;
        this.list = this.items;
        this.extra = this.list;
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite arg, final int method) {
        // Method 1 reads the cached byte, which stays 2 until the default branch sets it. Any code
        // without a case, such as 2 or 7, overwrites it with 0 for a null arg and 1 otherwise.
        switch (method - 1) {
            default: {
                this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                final Object[] array = {"", "", "", LayoutMessage.class, "", "", "", "", "", LifecycleOwner.class, "", MetricsMessage.class, "", "", "", "", ""};
                final Config defaultInstance = Config.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", array);
            }
            case 3: {
                return new Config();
            }
            case 4: {
                return new InstanceSelector((Object)null);
            }
            case 5: {
                return Config.DEFAULT_INSTANCE;
            }
        }
    }

    public static Config getDefaultInstance() {
        return Config.DEFAULT_INSTANCE;
    }
}
