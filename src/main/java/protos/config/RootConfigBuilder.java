/*
 * Builder seeded with the RootConfig default instance, the type that newBuilder casts to.
 */
package protos.config;

import app.proto2.k0_2;

public final class RootConfigBuilder extends k0_2 {
    public RootConfigBuilder() {
        super(RootConfig.getDefaultInstance());
    }
}
