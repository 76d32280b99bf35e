/*
 * A protobuf-lite message with a label string and a value_ slot paired with the int dataCase_,
 * which starts at 0 while value_ is null. Its schema table refers to CacheExtensions.class, and
 * dynamicMethod builds instances, the schema and a ProtoDescriptor builder.
 */
package app.proto;

import proto.RawMessageInfo;
import proto.GeneratedMessageLite;
import proto.MessageLiteOrBuilder;
import proto.ProtoDescriptor;

public final class CacheOption extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final CacheOption DEFAULT_INSTANCE = new CacheOption();
    private int bitField0;
    private Object value_;
    private int dataCase_ = 0;
    private String label_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CacheOption.class, DEFAULT_INSTANCE);
    }

    @Override // proto.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite methodToInvoke, int arg1) {
        switch (arg1 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", CacheExtensions.class};
                CacheOption defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new CacheOption();
            case 4:
                // The constructor number differs per message: 22 here, 24 in CacheExtensions and
                // 23 in CacheWindow.
                return new ProtoDescriptor(22, null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static CacheOption getInstance() {
        return DEFAULT_INSTANCE;
    }
}
