/*
 * Builder seeded with the PathConfigList default instance, the type that newBuilder casts to.
 */
package protos.config;

import app.proto2.k0_2;

public final class PathConfigListBuilder extends k0_2 {
    public PathConfigListBuilder() {
        super(PathConfigList.getDefaultInstance());
    }
}
