/*
 * Enumerates settings states (disabled, enabled, location off, Bluetooth LE off), each with an
 * integer code 1 to 4 exposed through getValue.
 */
package pl.bralenor.mka.imka.enum_;

public enum CICOSettingsState {
    CICO_DISABLED(0x1),
    CICO_ENABLED(0x2),
    LOCATION_DISABLED(0x3),
    BLUETOOTH_LE_DISABLED(0x4);

    private final int value;

    CICOSettingsState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
