/*
 * Wraps an ActivateApplicationRequest in an immutable holder whose only field Gson writes under
 * the JSON key "activationData" rather than under its Java field name.
 */
package pl.bralenor.mka.imka.request;

import com.google.gson.annotations.SerializedName;

public final class ActivationDataRequest {
    @SerializedName("activationData")
    private final ActivateApplicationRequest activateApplicationRequest;

    public ActivationDataRequest(ActivateApplicationRequest activateApplicationRequest) {
        this.activateApplicationRequest = activateApplicationRequest;
    }

    public final ActivateApplicationRequest getActivateApplicationRequest() {
        return this.activateApplicationRequest;
    }
}
