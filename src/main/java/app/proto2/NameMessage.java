/*
 * A message type with two string fields and an int flags field. It shares one default instance
 * that static initialization creates and registers with GeneratedMessage.
 */
package app.proto2;

public final class NameMessage extends GeneratedMessage implements DynamicMessage {

    private static final NameMessage DEFAULT_INSTANCE = new NameMessage();
    static {
        GeneratedMessage.registerDefaultInstance(NameMessage.class, DEFAULT_INSTANCE);
    }
    private String firstName = "";
    private int flags;
    private String lastName = "";

    @Override
    public final Object dynamicMethod(GeneratedMessage caller, int method) {
        // Selector 1 returns byte 1, 3 a RawMessageInfo built on the default, 4 a new instance, 5
        // a ProtoInfo and 6 the default; other selectors return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: 
                Object[] args = new Object[] { "", "", "" };
                NameMessage des = NameMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(des, "", args);
            case 3: 
                return new NameMessage();
            case 4: 
                return new ProtoInfo(25, null);
            case 5: 
                return NameMessage.DEFAULT_INSTANCE;
        }
        return null;
    }

    public static NameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
