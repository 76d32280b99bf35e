/*
 * Lite protocol message with a list of ProtoMessageThreeEntry items, two ints and a flag, whose
 * initialization result is memoized in a byte.
 */
package proto;

public final class ProtoMessageThree extends GeneratedMessageLite implements MessageLiteOrBuilder {

     /**
      * 2 means not yet computed; dynamicMethod stores 1 or 0 here and returns it for index 0.
      */
     private byte memoizedIsInitialized = 2;
     private ProtoList entries = ProtoArrayList.EMPTY;


     private int bitField;
     private int number;
     private int count;

     private boolean flag;

     private static final ProtoMessageThree DEFAULT_INSTANCE = new ProtoMessageThree();

    public static ProtoMessageThree instance() {
        return DEFAULT_INSTANCE;
    }


    @Override
    public final Object dynamicMethod(GeneratedMessageLite method, int priority) {
        int methodIndex = priority - 1;
        switch(methodIndex) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", ProtoMessageThreeEntry.class, "", ""});
            case 3:
                return new ProtoMessageThree();
            case 4:
                return new ProtoBuilder(26, (BuilderToken) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached for index 1 and every unlisted index: a non-null method argument records
                // 1 (initialized), and null records 0.
                this.memoizedIsInitialized = method != null ? (byte)1 : 0;
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageThree.class, DEFAULT_INSTANCE);
    }

}
