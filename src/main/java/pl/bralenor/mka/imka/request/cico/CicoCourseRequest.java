/*
 * Immutable request holding a course id, a stop id and a device id; only the device id is checked
 * with PreconditionsUtil, and the long ids are stored as given.
 */
package pl.bralenor.mka.imka.request.cico;

import proto.PreconditionsUtil;

/**
 * Cico courses's {@link CicoCourseRequest} object class used for api requests.
 */
public final class CicoCourseRequest {

    private final long courseId;
    private final String deviceId;
    private final long stopId;

    /**
     * Both ids are long, so passing courseId and stopId in swapped order still compiles.
     */
    public CicoCourseRequest(long courseId, long stopId, String deviceId) {
        super();
        PreconditionsUtil.checkNotNullParam(deviceId, "deviceId");
        this.courseId = courseId;
        this.stopId = stopId;
        this.deviceId = deviceId;
    }

    public final long getCourseId() {
        return this.courseId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final long getStopId() {
        return this.stopId;
    }
}
