/*
 * Immutable wrapper for one CDMImkaVehicle, which Gson nests under the JSON key "vehicle"; because
 * the key is fixed by the annotation, renaming the field keeps the key.
 */
package pl.bralenor.mka.imka.request;

import com.google.gson.annotations.SerializedName;

import pl.bralenor.mka.imka.request.wizard.CDMImkaVehicle;

public final class VehicleRequest {
    @SerializedName("vehicle")
    private final CDMImkaVehicle vehicle;

    public VehicleRequest(CDMImkaVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public final CDMImkaVehicle getVehicle() {
        return this.vehicle;
    }
}
