/*
 * Immutable request naming an educational establishment; name is checked with PreconditionsUtil
 * and city is optional.
 */
package pl.bralenor.mka.imka.request.wizard;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EducationalEstablishmentRequest {
    private final String name;
    private final String city;

    public final String getCity() {
        return this.city;
    }

    public final String getName() {
        return this.name;
    }

    public EducationalEstablishmentRequest(String name, String city) {
        PreconditionsUtil.checkNotNullParam(name, "name");
        this.name = name;
        this.city = city;
    }

    // Uses null for each parameter whose bit is set in mask.
    public EducationalEstablishmentRequest(String name, String city, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is tested, so mask 2 passes a null city while name always goes through
        // unchanged; marker is not read.
        this(name, (mask & 2) != 0 ? null : city);
    }
}
