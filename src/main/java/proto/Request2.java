/*
 * Carries a byte-string list of tags in a message type with a registered default instance. Its
 * flag field is the cached answer that dynamicMethod reports and rewrites.
 */
package proto;

public final class Request2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Request2 DEFAULT_INSTANCE = new Request2();
    /**
     * Begins at 2. Only the default branch of dynamicMethod changes it, to 0 when arg is null and
     * to 1 otherwise, and method 1 returns it unchanged.
     */
    private byte flag = 2;
    private ByteString tags = ByteStringEmpty.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(Request2.class, Request2.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite arg, final int method) {
        switch (method - 1) {
            default: {
                this.flag = (byte)((arg == null) ? 0 : 1);
                return null;
            }
            case 0: {
                return this.flag;
            }
            case 2: {
                return new RawMessageInfo(Request2.DEFAULT_INSTANCE, "", new Object[] { "", RecordMessage.class });
            }
            case 3: {
                return new Request2();
            }
            case 4: {
                return new OptionSelector((OptionSelectorMarker) null);
            }
            case 5: {
                return Request2.DEFAULT_INSTANCE;
            }
        }
    }

    static public Request2 getDefaultInstance() {
        return Request2.DEFAULT_INSTANCE;
    }
}
