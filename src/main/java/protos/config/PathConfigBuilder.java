/*
 * Builder seeded with the PathConfig default instance, the type that newBuilder casts to.
 */
package protos.config;

import app.proto2.k0_2;

public final class PathConfigBuilder extends k0_2 {
    public PathConfigBuilder() {
        super(PathConfig.getDefaultInstance());
    }
}
