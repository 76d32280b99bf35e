package pl.bralenor.mka.imka.request.event;

import com.google.gson.annotations.SerializedName;

/**
 * Get tickets for purchase for event's {@link GetProductsEventToPurchaseRequest} object class used for api requests.
 *
 * @property idEvent event id.
 */
public final class GetProductsEventToPurchaseRequest {

    @SerializedName("idEvent")
    private final long idEvent;

    /**
     * idEvent is primitive, so there is no null check and 0 is stored like any other id.
     */
    public GetProductsEventToPurchaseRequest(long idEvent) {
        super();
        this.idEvent = idEvent;
    }

    public final long getIdEvent() {
        return this.idEvent;
    }
}
