/*
 * A message type with four int fields and a mode that starts at 2 rather than 0. Every new
 * instance, including the registered default, therefore begins with mode 2.
 */
package app.proto2;

public final class SettingsMessage extends GeneratedMessage implements DynamicMessage {

    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }
    private int count;
    private int depth;
    private int flags;
    private int limit;
    private int mode = 2;

    @Override
    public final Object dynamicMethod(GeneratedMessage caller, int method) {
        // Selector 1 yields byte 1, 3 a RawMessageInfo whose arguments include SettingsVerifier, 4
        // a new instance, 5 a ProtoInfo and 6 the default; other selectors yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: 
                Object[] args = new Object[] { "", "", SettingsVerifier.INSTANCE, "", "", "" };
                SettingsMessage des = SettingsMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(des, "", args);
            case 3: 
                return new SettingsMessage();
            case 4: 
                return new ProtoInfo(13, null);
            case 5: 
                return SettingsMessage.DEFAULT_INSTANCE;
        }
        return null;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
