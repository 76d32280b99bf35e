/*
 * Immutable holder of an int id and a nullable Boolean update flag.
 */
package pl.bralenor.mka.imka.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateTickets {
    private final int id;
    private final Boolean update;

    public UpdateTickets(int i, Boolean bool) {
        this.id = i;
        this.update = bool;
    }

    /**
     * Only bit 2 of i2 matters: when it is set, the flag becomes null whatever bool was; the
     * marker is unused.
     */
    public UpdateTickets(int i, Boolean bool, int i2, DefaultConstructorMarker defaultArgsMarker) {
        this(i, (i2 & 2) != 0 ? null : bool);
    }

    public final int getId() {
        return this.id;
    }

    public final Boolean getUpdate() {
        return this.update;
    }
}
