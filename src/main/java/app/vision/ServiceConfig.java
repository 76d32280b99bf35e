/*
 * Copies five settings out of a builder object, casting each untyped builder field to its typed
 * field. A field of the wrong type throws ClassCastException when the constructor runs.
 */
package app.vision;

public final class ServiceConfig {
    public final StreamSettings client;
    public final ExecutorOptions executor;
    public final StoreOptions primaryStore;
    public final StoreOptions secondaryStore;
    public final ServiceSettings settings;

    public ServiceConfig(androidx.biometric.u_2 builder) {
        this.client = (StreamSettings) builder.b;
        this.executor = (ExecutorOptions) builder.g;
        this.primaryStore = (StoreOptions) builder.r;
        this.secondaryStore = (StoreOptions) builder.t;
        this.settings = (ServiceSettings) builder.X;
    }
}
