/*
 * Request body holding a registration id, which must be non-null, and an unregister flag. Only the
 * registrationId field carries an explicit Gson key annotation.
 */
package pl.bralenor.mka.imka.request.settings;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class SendRegistrationId {
    @SerializedName("registrationId")
    private final String registrationId;
    private final boolean unregister;

    public SendRegistrationId(String registrationId, boolean unregister) {
        // The null check runs before any field is assigned, so a stored registrationId has passed
        // it.
        PreconditionsUtil.checkNotNullParam(registrationId, "registrationId");
        this.registrationId = registrationId;
        this.unregister = unregister;
    }

    public String getRegistrationId() {
        return this.registrationId;
    }

    public boolean getUnregister() {
        return this.unregister;
    }

    // Fills in defaults for the parameters whose bits are set in mask.
    public SendRegistrationId(String registrationId, boolean unregister, int mask, DefaultConstructorMarker marker) {
        // Bit 2 resets unregister to false. registrationId has no default, so it still goes
        // through the constructor's null check.
        this(registrationId, (mask & 2) != 0 ? false : unregister);
    }
}
