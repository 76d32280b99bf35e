/*
 * Immutable vehicle description with a required nr and an optional name and id.
 */
package pl.bralenor.mka.imka.request.wizard;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CDMImkaVehicle {
    private final String nr;
    private final Long id;
    private final String name;

    public final String getName() {
        return this.name;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getNr() {
        return this.nr;
    }

    public CDMImkaVehicle(String nr, String name, Long id) {
        PreconditionsUtil.checkNotNullParam(nr, "nr");
        this.nr = nr;
        this.name = name;
        this.id = id;
    }

    // Uses null for each parameter whose bit is set in mask.
    public CDMImkaVehicle(String nr, String name, Long id, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is tested, so name always passes through. For example, mask 4 turns id into
        // null, mask 2 changes nothing, and marker is never read.
        this(nr, name, (mask & 4) != 0 ? null : id);
    }
}
