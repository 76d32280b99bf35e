package pl.bralenor.mka.imka.request.schedule;

/**
 * Request of getTransportServiceDetails: the line or stop chosen among the search results, by its
 * id, name and type, as SchedulesActivity builds it.
 */
public final class GetTransportServiceDetailsRequest {

    private final Long id;
    private final String name;
    private final String type;

    public GetTransportServiceDetailsRequest(Long id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }
}
