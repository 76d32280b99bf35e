package pl.bralenor.mka.imka.request.cico;

import proto.PreconditionsUtil;

/**
 * CICO service's {@link CICOBeaconCourseRequest} object class used for api requests.
 *
 * @property cicoFrame CICO frame.
 */
public final class CICOBeaconCourseRequest {

    private final String cicoFrame;

    /**
     * The frame is kept as the given string. Only null is checked, so an empty frame is accepted.
     */
    public CICOBeaconCourseRequest(String cicoFrame) {
        super();
        PreconditionsUtil.checkNotNullParam(cicoFrame, "cicoFrame");
        this.cicoFrame = cicoFrame;
    }

    public final String getCicoFrame() {
        return this.cicoFrame;
    }
}
