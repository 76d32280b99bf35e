/*
 * Holds a single constant, ZERO, assigned 0 in a static initializer.
 */
package app.proto2;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int ZERO;
    static {
        Class<Memory> cls = Memory.class;
        ZERO = 0;
    }
}
