/*
 * Immutable description of a rectangle given by its top-left and bottom-right corners, together
 * with a zoom level and a line name.
 */
package pl.bralenor.mka.imka.request;

public final class TransportLocations {
    private final String lineName;
    private final double leftTopLat;
    private final double leftTopLon;
    private final double rightBottomLat;
    private final double rightBottomLon;
    private final int zoom;

    /**
     * For each corner the arguments come longitude before latitude, unlike the field order. For
     * example (1.0, 2.0, 3.0, 4.0, 10, "A") sets leftTopLon 1.0, leftTopLat 2.0, rightBottomLon
     * 3.0 and rightBottomLat 4.0. Nothing checks that the corners are ordered.
     */
    public TransportLocations(double leftTopLon, double leftTopLat, double rightBottomLon, double rightBottomLat, int zoom, String lineName) {
        this.leftTopLon = leftTopLon;
        this.leftTopLat = leftTopLat;
        this.rightBottomLon = rightBottomLon;
        this.rightBottomLat = rightBottomLat;
        this.zoom = zoom;
        this.lineName = lineName;
    }

    public final double getLeftTopLat() {
        return this.leftTopLat;
    }

    public final double getLeftTopLon() {
        return this.leftTopLon;
    }

    public final String getLineName() {
        return this.lineName;
    }

    public final double getRightBottomLat() {
        return this.rightBottomLat;
    }

    public final double getRightBottomLon() {
        return this.rightBottomLon;
    }

    public final int getZoom() {
        return this.zoom;
    }
}
