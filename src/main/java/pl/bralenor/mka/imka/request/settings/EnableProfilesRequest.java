/*
 * Immutable request body carrying enable and delete flags plus an optional Pin. Gson maps each
 * field to the JSON key named in its annotation.
 */
package pl.bralenor.mka.imka.request.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.request.event.Pin;

import com.google.gson.annotations.SerializedName;

public final class EnableProfilesRequest {
    @SerializedName("enable")
    private final boolean enable;
    @SerializedName("delete")
    private final boolean delete;
    @SerializedName("pin")
    private final Pin pin;

    public EnableProfilesRequest(
            boolean enable,
            boolean delete,
            Pin pin
    ) {
        this.enable = enable;
        this.delete = delete;
        this.pin = pin;
    }

    // Fills in defaults for the parameters whose bits are set in mask.
    public EnableProfilesRequest(boolean enable, boolean delete, Pin pin, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is honoured, so a mask of 4 makes pin null. The enable and delete values are
        // passed through as given, and other bits have no effect.
        this(enable, delete, (mask & 4) != 0 ? null : pin);
    }

    public boolean getDelete() {
        return this.delete;
    }

    public boolean getEnable() {
        return this.enable;
    }

    public Pin getPin() {
        return this.pin;
    }
}
