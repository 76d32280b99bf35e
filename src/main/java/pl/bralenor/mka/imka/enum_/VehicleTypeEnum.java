package pl.bralenor.mka.imka.enum_;

/**
 * Represents available types of vehicle.
 */
public enum VehicleTypeEnum {
    /**
     * name() returns REG_NUM or SPP_VEH. This enum exposes no getValue().
     */
    REG_NUM("REG_NUM"),
    SPP_VEH("SPP_VEH");

    VehicleTypeEnum(String value) {}
}
