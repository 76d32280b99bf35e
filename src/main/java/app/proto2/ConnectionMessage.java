/*
 * A message type with thirteen fields, all starting at an empty string, zero, false or null. It
 * shares one default instance that static initialization creates and registers with
 * GeneratedMessage.
 */
package app.proto2;

public final class ConnectionMessage extends GeneratedMessage implements DynamicMessage {

    private static final ConnectionMessage DEFAULT_INSTANCE = new ConnectionMessage();
    static {
        // DEFAULT_INSTANCE is declared above this block, so it already exists when it is
        // registered.
        GeneratedMessage.registerDefaultInstance(ConnectionMessage.class, DEFAULT_INSTANCE);
    }
    private SubMessageInfo address;
    private boolean compressed;
    private boolean enabled;
    private int flags;
    private String host = "";
    private int port;
    private int priority;
    private String password = "";
    private int retries;
    private boolean secure;
    private long timeoutMillis;
    private boolean verbose;
    private String user = "";

    @Override
    public final Object dynamicMethod(GeneratedMessage caller, int method) {
        // Selector 1 returns byte 1, 3 a RawMessageInfo built on the default instance, 4 a fresh
        // instance, 5 a ProtoInfo and 6 the shared default; any other selector returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: 
                Object[] args = new Object[] { "", "", "", "", "", SmallRangeVerifier.INSTANCE, "", "", "", "", OtherEnumVerifier.INSTANCE, "", "", "", ""  };
                ConnectionMessage des = ConnectionMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(des, "", args);
            case 3: 
                return new ConnectionMessage();
            case 4: 
                return new ProtoInfo(26, null);
            case 5: 
                return ConnectionMessage.DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ConnectionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
