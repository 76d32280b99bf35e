package pl.bralenor.mka.imka.request.planner;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Search place location's {@link SearchPlaceLocationsRequest} object class used for api requests.
 *
 * @param query Request query.
 * @param longitude geolocation longitude.
 * @param latitude geolocation latitude.
 */
public final class SearchPlaceLocationsRequest {

    private final Double latitude;
    private final Double longitude;
    private final String query;

    /**
     * Longitude comes before latitude here. Both are Double, so swapped arguments still compile.
     * Either may be null.
     */
    public SearchPlaceLocationsRequest(String query, Double longitude, Double latitude) {
        super();
        PreconditionsUtil.checkNotNullParam(query, "query");
        this.query = query;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    // Uses null for longitude (bit 2) and latitude (bit 4) when set in the mask.
    public SearchPlaceLocationsRequest(
            String query,
            Double longitude,
            Double latitude,
            int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 6 nulls both coordinates and mask 2 only longitude. Bit 1 and the marker
        // are ignored, so query is always passed as given.
        this(query, ((mask & 2) != 0) ? null : longitude, ((mask & 4) != 0) ? null : latitude);
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getQuery() {
        return this.query;
    }
}
