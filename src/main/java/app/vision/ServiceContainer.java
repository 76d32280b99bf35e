/*
 * Copies six components out of a ComponentHolder into final fields, casting each to its specific
 * type. A holder field of the wrong type fails with ClassCastException during construction.
 */
package app.vision;

import androidx.appcompat.widget.ComponentHolder;

/**
 * Holds the components taken from a {@link ComponentHolder}.
 */
public final class ServiceContainer {
    public final AnalyticsComponent analytics;

    public final CoreComponent core;

    public final LoggerComponent logger;

    public final NetworkComponent network;

    public final ServiceConfig scheduler;

    public final StorageComponent storage;

    /**
     * Each field is assigned once here, and a null holder field stays null because a cast lets
     * null through.
     */
    public ServiceContainer(ComponentHolder holder) {

        this.core = (CoreComponent) holder.core;

        this.network = (NetworkComponent) holder.network;

        this.storage = (StorageComponent) holder.storage;

        this.scheduler = (ServiceConfig) holder.scheduler;

        this.logger = (LoggerComponent) holder.logger;

        this.analytics = (AnalyticsComponent) holder.analytics;

        Object component = holder.component;

    }

}
