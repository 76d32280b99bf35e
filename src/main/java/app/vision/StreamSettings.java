/*
 * Immutable holder that copies five values out of a u_2 builder at construction, each cast to its
 * field type, so a value of the wrong type fails there with ClassCastException.
 */
package app.vision;

import androidx.biometric.u_2;

public final class StreamSettings {
    public final Boolean debug;
    public final Boolean enabled;
    public final StreamConfig config;
    public final Boolean verbose;
    public final Long timestampMs;

    public StreamSettings(u_2 builder) {
        this.timestampMs = (Long) builder.b;
        this.config = (StreamConfig) builder.g;
        this.enabled = (Boolean) builder.r;
        this.verbose = (Boolean) builder.t;
        this.debug = (Boolean) builder.X;
    }
}
