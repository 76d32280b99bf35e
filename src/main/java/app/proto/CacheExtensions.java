/*
 * A protobuf-lite message with one list field, whose schema table refers to CacheWindow.class.
 * dynamicMethod supplies the schema, new instances, a ProtoDescriptor builder and the default
 * instance, which the static block registers by class.
 */
package app.proto;

import proto.MessageList;
import proto.MessageLists;
import proto.ProtoDescriptor;
import proto.RawMessageInfo;
import proto.GeneratedMessageLite;
import proto.MessageLiteOrBuilder;

public final class CacheExtensions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final CacheExtensions DEFAULT_INSTANCE = new CacheExtensions();
    /**
     * Every new message starts on the shared MessageLists.EMPTY rather than allocating a list of
     * its own.
     */
    private MessageList extension_ = MessageLists.EMPTY;

    static {
        // Static initializers run in textual order, so the default instance exists before it is
        // registered.
        GeneratedMessageLite.registerDefaultInstance(CacheExtensions.class, DEFAULT_INSTANCE);
    }

    @Override // proto.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite methodToInvoke, int arg1) {
        switch (arg1 - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", CacheWindow.class};
                CacheExtensions defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new CacheExtensions();
            case 4:
                return new ProtoDescriptor(24, null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static CacheExtensions getInstance() {
        return DEFAULT_INSTANCE;
    }
}
