/*
 * A protobuf-lite message with a ProtoValue, a count, a name string and lineNum_, driven by the
 * library through dynamicMethod. Its builder is a CacheValueBuilder given a null ObserverAdapter,
 * which wraps this same default instance.
 */
package app.proto;

import proto.ProtoValue;
import proto.RawMessageInfo;
import proto.GeneratedMessageLite;
import proto.MessageLiteOrBuilder;

public final class CacheSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final CacheSettings DEFAULT_INSTANCE = new CacheSettings();
    private int bitField0;
    private ProtoValue config_;
    private int count_;
    private String name_ = "";
    /**
     * Each new instance, the default one included, starts lineNum_ at 93 instead of zero.
     */
    private int lineNum_ = 93;

    static {
        GeneratedMessageLite.registerDefaultInstance(CacheSettings.class, DEFAULT_INSTANCE);
    }

    @Override // proto.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite methodToInvoke, int arg1) {
        switch (arg1 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                CacheSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new CacheSettings();
            case 4:
                // The cast makes overload resolution pick the ObserverAdapter constructor, so the
                // builder wraps CacheSettings rather than another message.
                return new CacheValueBuilder((ObserverAdapter) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static CacheSettings getInstance() {
        return DEFAULT_INSTANCE;
    }
}
