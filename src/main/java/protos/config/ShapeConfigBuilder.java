/*
 * Builder seeded with the ShapeConfig default instance, the type that newBuilder casts to.
 */
package protos.config;

import app.proto2.k0_2;

public final class ShapeConfigBuilder extends k0_2 {
    public ShapeConfigBuilder() {
        super(ShapeConfig.getDefaultInstance());
    }
}
