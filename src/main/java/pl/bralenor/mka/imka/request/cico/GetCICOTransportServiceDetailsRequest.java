/*
 * Immutable request that pairs a numeric id with a name and a type string; both strings pass a
 * PreconditionsUtil check in the constructor before any field is set, and the getters return the
 * stored values unchanged.
 */
package pl.bralenor.mka.imka.request.cico;

import proto.PreconditionsUtil;

/**
 * Get CICO transport service details's {@link GetCICOTransportServiceDetailsRequest} object class used for api
 * requests.
 */
public final class GetCICOTransportServiceDetailsRequest {

    private final long id;
    private final String name;
    private final String type;

    public GetCICOTransportServiceDetailsRequest(long id, String name, String type) {
        super();
        PreconditionsUtil.checkNotNullParam(name, "name");
        PreconditionsUtil.checkNotNullParam(type, "type");
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }
}
