/*
 * A protobuf-lite message carrying a ProtoValue, a name string, a boolean, a Wrapper and an int of
 * flag bits. Its builder is a CacheValueBuilder from the ConfigEntry constructor, which wraps this
 * same default instance.
 */
package app.proto;

import proto.ProtoValue;
import proto.RawMessageInfo;
import proto.GeneratedMessageLite;
import proto.MessageLiteOrBuilder;

public final class CacheConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final CacheConfig DEFAULT_INSTANCE = new CacheConfig();
    private int bitField0;
    private ProtoValue config_;
    private String name_ = "";
    private boolean isOn_;
    private Wrapper entries_;

    static {
        // Static initializers run top to bottom, so DEFAULT_INSTANCE is already built when it is
        // registered here.
        GeneratedMessageLite.registerDefaultInstance(CacheConfig.class, DEFAULT_INSTANCE);
    }

    @Override // proto.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite methodToInvoke, int arg1) {
        // The code is shifted down by one: 0 gives the byte 1, 2 gives schema info built on the
        // default instance, 3 a new empty message, 4 a builder, and 5 the shared default. Every
        // other value, 1 included, gives null.
        switch (arg1 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                CacheConfig defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new CacheConfig();
            case 4:
                return new CacheValueBuilder((ConfigEntry) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static CacheConfig getInstance() {
        return DEFAULT_INSTANCE;
    }
}
