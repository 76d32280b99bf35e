/*
 * Holds the reply to a favourite step. Result and DataSelector are mapped from "result" and
 * "data", and a code has no serialized name and can be changed after construction through setCode.
 */
package pl.bralenor.mka.imka.response.ticket;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.response.Result;

public final class GoFavouriteStepResponse {
    /**
     * This is the only mutable field; with no annotation to rename it, Gson matches it by its
     * field name.
     */
    private Integer code;
    @SerializedName("data")
    private final DataSelector data;
    @SerializedName("result")
    private final Result result;

    public GoFavouriteStepResponse() {
        // Mask 7 sets bits 0, 1 and 2, so all three fields start as null.
        this(null, null, null, 7, null);
    }

    public GoFavouriteStepResponse(Result result, DataSelector dataSelector, Integer code) {
        this.result = result;
        this.data = dataSelector;
        this.code = code;
    }

    public final Result getResult() {
        return this.result;
    }

    public final DataSelector getData() {
        return this.data;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    // Default-argument constructor: each set mask bit replaces the matching argument with null
    public GoFavouriteStepResponse(Result result, DataSelector dataSelector, Integer code, int mask,
            DefaultConstructorMarker marker) {
        // For example, mask 2 keeps result and code but drops dataSelector.
        this((mask & 1) != 0 ? null : result, (mask & 2) != 0 ? null : dataSelector, (mask & 4) != 0 ? null : code);
    }
}
