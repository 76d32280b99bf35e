/*
 * A message type with a name, an int flags field and three long fields, all starting at an empty
 * string or zero. It has one default instance that static initialization creates and registers.
 */
package app.proto2;

public final class StatsMessage extends GeneratedMessage implements DynamicMessage {

    private static final StatsMessage DEFAULT_INSTANCE = new StatsMessage();
    static {
        GeneratedMessage.registerDefaultInstance(StatsMessage.class, DEFAULT_INSTANCE);
    }
    private int flags;
    private long endTime;
    private long startTime;
    private long totalBytes;
    private String name = "";

    @Override
    public final Object dynamicMethod(GeneratedMessage caller, int method) {
        // Selector 1 returns byte 1, 3 a RawMessageInfo built on the default, 4 a new instance, 5
        // a ProtoInfo and 6 the shared default; any other selector returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: 
                Object[] args = new Object[] { "", "", "", "", "" };
                StatsMessage des = StatsMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(des, "", args);
            case 3: 
                return new StatsMessage();
            case 4: 
                return new ProtoInfo(24, null);
            case 5: 
                return StatsMessage.DEFAULT_INSTANCE;
        }
        return null;
    }

    public static StatsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
