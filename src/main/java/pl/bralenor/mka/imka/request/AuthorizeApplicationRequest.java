/*
 * Immutable pair of an auth code and a device data string, both fixed at construction and read
 * through getters; neither is checked for null.
 */
package pl.bralenor.mka.imka.request;

public final class AuthorizeApplicationRequest {
    private final String authCode;
    private final String deviceData;

    public AuthorizeApplicationRequest(String authCode, String deviceData) {
        this.authCode = authCode;
        this.deviceData = deviceData;
    }

    public final String getAuthCode() {
        return this.authCode;
    }

    public final String getDeviceData() {
        return this.deviceData;
    }
}
