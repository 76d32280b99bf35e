/*
 * Holds one journey id, which Gson maps to and from the JSON key "journeyId".
 */
package pl.bralenor.mka.imka.entity.planner;

import com.google.gson.annotations.SerializedName;

public final class JourneysActiveId {
    @SerializedName("journeyId")
    private final long id;
    public JourneysActiveId(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }
}
