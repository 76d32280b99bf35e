/*
 * Holds the outcome of saving CICO settings, read from the "result" key. The no-argument
 * constructor goes through the masked constructor, so result starts as null.
 */
package pl.bralenor.mka.imka.response.settings;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.response.Result;

public final class SetCICOSettingsResponse {
    @SerializedName("result")
    private final Result result;

    public SetCICOSettingsResponse() {
        // Mask 1 selects the default for the only parameter; the trailing null fills the marker
        // slot.
        this(null, 1, null);
    }

    public SetCICOSettingsResponse(Result result) {
        this.result = result;
    }

    public final Result getResult() {
        return this.result;
    }

    // Default-argument constructor: bit 0 of the mask replaces result with null
    public SetCICOSettingsResponse(Result result, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : result);
    }
}
