/*
 * A protobuf-lite message holding two long values, begin_ and end_, plus an int of flag bits;
 * CacheExtensions names it in its schema. dynamicMethod answers the library with schema info, new
 * instances, a ProtoDescriptor builder and the shared default.
 */
package app.proto;

import proto.ProtoDescriptor;
import proto.RawMessageInfo;
import proto.GeneratedMessageLite;
import proto.MessageLiteOrBuilder;

public final class CacheWindow extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final CacheWindow DEFAULT_INSTANCE = new CacheWindow();
    private long begin_;
    private int bitField0;
    private long end_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CacheWindow.class, DEFAULT_INSTANCE);
    }

    @Override // proto.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite methodToInvoke, int arg1) {
        // An arg1 of 6 becomes 5 and returns the single DEFAULT_INSTANCE, which getInstance also
        // returns. An arg1 of 1 becomes 0 and returns the byte 1.
        switch (arg1 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                CacheWindow defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new CacheWindow();
            case 4:
                return new ProtoDescriptor(23, null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static CacheWindow getInstance() {
        return DEFAULT_INSTANCE;
    }
}
