/*
 * Holds a longitude and a latitude as boxed Doubles that the constructor does not check, so either
 * may be null; callers pass longitude first.
 */
package pl.bralenor.mka.imka.request.ticket;

public final class GetRalleVexDistributionRequest {
    private final Double longitude;
    private final Double latitude;

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public GetRalleVexDistributionRequest(Double longitude, Double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
