package pl.bralenor.mka.imka.request.cico;

import proto.PreconditionsUtil;

/**
 * Get CICO transport services's {@link GetCICOTransportServicesRequest} object class used for api requests.
 */
public final class GetCICOTransportServicesRequest {

    private final String name;

    /**
     * Only null is checked, so an empty name passes through.
     */
    public GetCICOTransportServicesRequest(String name) {
        super();
        PreconditionsUtil.checkNotNullParam(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
