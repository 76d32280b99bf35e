package app.holder;

import io.reactivex.subjects.PublishSubject;

public final class ServiceRegistry {

    public final PublishSubject<Object> events;

    public ServiceRegistry() {
        // Each registry builds its own event subject, and instances share nothing.
        this.events = PublishSubject.create();
    }
}
