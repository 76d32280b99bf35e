/*
 * Message type holding a map, a mode number that starts at 1, a float, three booleans and a child
 * message that is null until assigned. One default instance is registered, and dynamicMethod
 * serves that instance, fresh copies, a ComplexMessageBuilder and schema info keyed by code.
 */
package proto;

import convert.DeletionEnumVerifier;

public final class ComplexMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ComplexMessage DEFAULT_INSTANCE = new ComplexMessage();
    private ProtoMap items_ = EmptyProtoMap.EMPTY;
    private static final FieldAccessor ENUM_VERIFIER = new DeletionEnumVerifier(null);
    private int bitField0_;
    private int requestMode_ = 1;
    private float weight_;
    private boolean enabled_;
    private ChildMessage child_;
    private boolean visible_;
    private boolean locked_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ComplexMessage.class, DEFAULT_INSTANCE);
    }

    // Codes: 1 initialization state, 3 message info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite message, int method) {
        // Subtracting 1 maps code 1 to case 0 and code 6 to case 5, while code 2 and codes outside
        // 1 to 6 fall to default and yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The two verifier singletons sit at positions 2 and 6 of the array passed with
                // the default instance.
                Object[] objects = {"", "", ItemsVerifier.INSTANCE, "", "", "", RequestModeVerifier.INSTANCE, "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ComplexMessage();
            case 4:
                return new ComplexMessageBuilder((ComplexMessageMarker) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ComplexMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
