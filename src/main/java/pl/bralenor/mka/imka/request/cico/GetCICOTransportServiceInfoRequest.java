package pl.bralenor.mka.imka.request.cico;

import com.google.gson.annotations.SerializedName;

/**
 * CICO service's {@link GetCICOTransportServiceInfoRequest} object class used for api requests.
 *
 * @property routeId route Id.
 * @property stopId stop Id.
 * @property type service type.
 */
public final class GetCICOTransportServiceInfoRequest {

    /**
     * These JSON key names must stay in step with the API, even if a field is renamed.
     */
    @SerializedName("routeId")
    private final Long routeId;
    @SerializedName("stopId")
    private final Long stopId;
    @SerializedName("type")
    private final String type;

    /**
     * Unlike the other CICO requests, nothing is checked here, so any of routeId, stopId and type
     * may be null.
     */
    public GetCICOTransportServiceInfoRequest(Long routeId, Long stopId, String type) {
        super();
        this.routeId = routeId;
        this.stopId = stopId;
        this.type = type;
    }

    public final Long getRouteId() {
        return this.routeId;
    }

    public final Long getStopId() {
        return this.stopId;
    }

    public final String getType() {
        return this.type;
    }
}
