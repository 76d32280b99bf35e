/*
 * Immutable request that pairs a person string with a device-data string; the constructor runs
 * PreconditionsUtil.checkNotNullParam on both before storing them, naming each parameter in its
 * check.
 */
package pl.bralenor.mka.imka.request.wizard;

import proto.PreconditionsUtil;

public final class ConfirmCollectedKeysRequest {
    private final String person;
    private final String deviceData;

    public final String getDeviceData() {
        return this.deviceData;
    }

    public final String getPerson() {
        return this.person;
    }

    public ConfirmCollectedKeysRequest(String person, String deviceData) {
        PreconditionsUtil.checkNotNullParam(person, "person");
        PreconditionsUtil.checkNotNullParam(deviceData, "deviceData");
        this.person = person;
        this.deviceData = deviceData;
    }
}
