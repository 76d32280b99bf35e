package pl.bralenor.mka.imka.request.schedule;

import proto.PreconditionsUtil;

/**
 * Get transport services's {@link GetTransportServicesRequest} object class used for api requests.
 *
 * @property name transport service name.
 */
public final class GetTransportServicesRequest {

    private final String name;

    /**
     * Only null is checked, so an empty name is stored as given.
     */
    public GetTransportServicesRequest(String name) {
        super();
        PreconditionsUtil.checkNotNullParam(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
