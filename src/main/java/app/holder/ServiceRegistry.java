package app.holder;

import wiring.Services;

public final class ServiceRegistry {

    public final Services service;

    public ServiceRegistry() {
        // Each registry builds its own Services, and instances share nothing.
        this.service = new Services();
    }
}
