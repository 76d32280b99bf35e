/*
 * Builder seeded with the CurveConfig default instance; newBuilder casts its result to this type.
 */
package protos.config;

import app.proto2.k0_2;

public final class CurveConfigBuilder extends k0_2 {
    public CurveConfigBuilder() {
        super(CurveConfig.getDefaultInstance());
    }
}
