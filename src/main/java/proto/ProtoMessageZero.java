/*
 * Lite protocol message wrapping a list of ProtoMessageZeroEntry items, exposed by getItems, with
 * a memoized initialization byte and a default instance available under two accessor names.
 */
package proto;

public final class ProtoMessageZero extends GeneratedMessageLite implements MessageLiteOrBuilder {

     /**
      * Starts at 2, meaning unknown; the default branch of dynamicMethod overwrites it with 1 or
      * 0.
      */
     private byte memoizedIsInitialized = 2;
     private ProtoList items = ProtoArrayList.EMPTY;

     private static final ProtoMessageZero DEFAULT_INSTANCE = new ProtoMessageZero();

    public static ProtoMessageZero defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageZero getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the field itself, which is the shared empty list until another list is assigned.
     */
    public final ProtoList getItems() {
        return items;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite method, int priority) {
        int methodIndex = priority - 1;
        switch(methodIndex) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoMessageZeroEntry.class});
            case 3:
                return new ProtoMessageZero();
            case 4:
                return new MessageFactory(11, 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every index other than 0 and 2 to 5 ends here: a non-null method sets 1, and
                // null sets 0.
                memoizedIsInitialized = method != null ? (byte)1 : 0;
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageZero.class, DEFAULT_INSTANCE);
    }

}
