/*
 * A message type holding a RootMessage extension, flags, a stored mode and a ProtoList that starts
 * as ProtoLists.EMPTY, with one registered default instance. Unlike the other message types, it
 * keeps a memoized initialization byte that dynamicMethod both reports and overwrites.
 */
package app.proto2;

public final class OptionMessage extends GeneratedMessage implements DynamicMessage {

    private static final OptionMessage DEFAULT_INSTANCE = new OptionMessage();
    static {
        GeneratedMessage.registerDefaultInstance(OptionMessage.class, DEFAULT_INSTANCE);
    }
    private RootMessage extension;
    private int flags;
    private int mode;
    private ProtoList valueChecker = ProtoLists.EMPTY;

    public final ProtoList getValueChecker() {
        return this.valueChecker;
    }

    // Maps the stored mode 0..2 to 1..3; any other value yields 1.
    public final int getModeNumber() {
        int mode = this.mode;
        int number;
        if (mode != 0) {
            // number is preset to 2 so that mode 1 skips both inner tests and keeps it.
            number = 2;
            if (mode != 1) {
                if (mode != 2) {
                    number = 0;
                } else {
                    number = 3;
                }
            }
        } else {
            number = 1;
        }
        return number != 0 ? number : 1;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessage caller, int method) {
        switch (method - 1) {
            case 0:
                // Returned as a boxed Byte. It holds 2 until a call through the default branch
                // stores 0 or 1.
                return this.memoizedIsInitialized;
            case 3: 
                return new OptionMessage();
            case 5: 
                return OptionMessage.DEFAULT_INSTANCE;
            case 4: 
                return new ProtoInfo(3 , 0);
            case 2:             {
  
                Object[] args = new Object[]{"", "", ModeVerifier.INSTANCE,
                        "", ""};
                OptionMessage des = OptionMessage.DEFAULT_INSTANCE;
                return (new RawMessageInfo(des, "", args));
            }
            default:
                // Selector 2 and any unlisted selector land here. They store 1 when a caller is
                // passed and 0 when it is null.
                this.memoizedIsInitialized = caller == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

private byte memoizedIsInitialized =2;
    public static OptionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
