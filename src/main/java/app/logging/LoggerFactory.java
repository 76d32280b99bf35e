/*
 * Builds the two shared AndroidLogger instances once, in the static initializer: mode 1 writes
 * debug messages, mode 0 leaves them out.
 */
package app.logging;

import ea.SubMessage;

import ka.ProtoRegistry;

public abstract class LoggerFactory {
    public static final AndroidLogger debugLogger;
    public static final AndroidLogger releaseLogger;

    static {
        new ProtoRegistry();
        debugLogger = new AndroidLogger(1);
        releaseLogger = new AndroidLogger(0);
        new SubMessage(29);
    }
}
