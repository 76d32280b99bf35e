package pl.bralenor.mka.imka.request.event;

import proto.PreconditionsUtil;

/**
 * Event request {@link EventsRequest} object class used for api requests.
 *
 * @property timestamp timestamp string.
 */
public final class EventsRequest {

    private final String timestamp;

    /**
     * The timestamp is passed on as text and only checked for null. Its format is not validated
     * here.
     */
    public EventsRequest(String timestamp) {
        super();
        PreconditionsUtil.checkNotNullParam(timestamp, "timestamp");
        this.timestamp = timestamp;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }
}
