/*
 * Pairs a count with a list of CDMWizzardStepItemResponse entries. The count is stored as given
 * and is never checked against the list size.
 */
package pl.bralenor.mka.imka.response.wizard;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EducationalEstablishmentResponse {
    private final long count;
    private final List<CDMWizzardStepItemResponse> educationalEstablishments;

    public EducationalEstablishmentResponse(long count, List<CDMWizzardStepItemResponse> educationalEstablishments) {
        this.count = count;
        this.educationalEstablishments = educationalEstablishments;
    }

    public final long getCount() {
        return this.count;
    }

    public final List<CDMWizzardStepItemResponse> getEducationalEstablishments() {
        return this.educationalEstablishments;
    }

    // Default-argument constructor: bit 1 of the mask replaces the list with null
    public EducationalEstablishmentResponse(long count, List list, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 (value 2) is tested because count is a primitive long with no null default,
        // so bit 0 has no effect here. For example, mask 2 keeps count and drops the list.
        this(count, (mask & 2) != 0 ? null : list);
    }
}
