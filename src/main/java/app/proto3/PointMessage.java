/*
 * Carries a latitude and longitude pair of doubles that have plain getters. The runtime reaches
 * the class through dynamicMethod, and one registered default instance is shared by both static
 * accessors. Unlike a message with constant answers, it keeps a memoized initialization byte. Code
 * 1 reads that byte, and code 2 (or any unlisted code) overwrites it depending on whether a
 * message argument was passed.
 */
package app.proto3;

import app.proto2.DispatchKey;
import app.proto2.DynamicMessage;
import app.proto2.GeneratedMessage;
import app.proto2.RawMessageInfo;

public final class PointMessage extends GeneratedMessage implements DynamicMessage {
    private int bitField0_;
    private byte memoizedIsInitialized;
    private double latitude;
    private double longitude;
    private static final PointMessage DEFAULT_INSTANCE;

    public PointMessage() {
        super();
        // Starts at 2, a value the default branch of dynamicMethod never writes, so a later read
        // of 0 or 1 shows that the default branch has run on this instance.
        this.memoizedIsInitialized = 2;
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessage message, final int method) {
        // Assumes 1 and is cleared to 0 only when the default branch sees a null message argument.
        int initialized = 1;
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawMessageInfo(PointMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new PointMessage();
            }
            case 4: {
                return new DispatchKey(24, 0);
            }
            case 5: {
                return PointMessage.DEFAULT_INSTANCE;
            }
            // Reached by code 2 and by every unlisted code. For example, dynamicMethod(null, 2)
            // stores 0, after which dynamicMethod(anything, 1) returns 0 instead of the initial 2.
            default: {
                if (message == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = (byte)initialized;
                return null;
            }
        }
    }

    public static PointMessage getDefaultInstance() {
        return PointMessage.DEFAULT_INSTANCE;
    }

    public static PointMessage defaultInstance() {
        return PointMessage.DEFAULT_INSTANCE;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    static {
        registerDefaultInstance(PointMessage.class, DEFAULT_INSTANCE = new PointMessage());
    }
}
