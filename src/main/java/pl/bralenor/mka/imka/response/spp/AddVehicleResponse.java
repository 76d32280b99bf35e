/*
 * Wraps the reply to adding a vehicle, with the outcome under "result" and the resulting
 * VehiclesItem under "data". Both values are required when the object is built through this
 * constructor.
 */
package pl.bralenor.mka.imka.response.spp;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.response.Result;

public final class AddVehicleResponse {
    @SerializedName("data")
    private final VehiclesItem data;
    @SerializedName("result")
    private final Result result;

    public AddVehicleResponse(Result result, VehiclesItem vehiclesItem) {
        // Both checks run before any field is assigned, so a null argument throws and no
        // half-filled object is returned.
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(vehiclesItem, "data");
        this.result = result;
        this.data = vehiclesItem;
    }

    public final VehiclesItem getData() {
        return this.data;
    }

    public final Result getResult() {
        return this.result;
    }
}
