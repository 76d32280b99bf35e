/*
 * A protobuf-lite message holding a boolean, a name string and an int of flag bits, which the
 * library creates and describes through dynamicMethod. Its builder is a ProtoDescriptor given a
 * null BuilderTag.
 */
package app.proto;

import proto.BuilderTag;
import proto.RawMessageInfo;
import proto.GeneratedMessageLite;
import proto.MessageLiteOrBuilder;
import proto.ProtoDescriptor;

public final class CacheFlag extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final CacheFlag DEFAULT_INSTANCE = new CacheFlag();
    private int bitField0;
    private boolean isOn;
    private String name = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CacheFlag.class, DEFAULT_INSTANCE);
    }

    @Override // proto.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite methodToInvoke, int arg1) {
        // For example, an arg1 of 4 becomes case 3 and returns a new CacheFlag with an empty name
        // and a false flag. An arg1 of 2 becomes 1 and returns null.
        switch (arg1 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                CacheFlag defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new CacheFlag();
            case 4:
                return new ProtoDescriptor((BuilderTag) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static CacheFlag getInstance() {
        return DEFAULT_INSTANCE;
    }
}
