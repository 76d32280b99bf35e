/*
 * Holds one default Encoder and one Decoder, created at class load and shared by every caller.
 */
package app.vision;

import proto.Decoder;
import proto.Encoder;

/**
 * Shared default instances.
 */
public abstract class SharedInstances {
    public static final Encoder DEFAULT_ENCODER = new Encoder();

    public static final Decoder DEFAULT_DECODER = new Decoder();

}
