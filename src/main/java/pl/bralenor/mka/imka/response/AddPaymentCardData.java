/*
 * Payload of the add-card response, holding four strings that Gson maps from JSON keys of the same
 * names: an authorization, a redirect URL, a return URL and a token. None is checked, so any may
 * be null, and the constructor order (redirectURL, token, authorization, returnURL) differs from
 * the field order.
 */
package pl.bralenor.mka.imka.response;

import com.google.gson.annotations.SerializedName;

public final class AddPaymentCardData {
    @SerializedName("authorization")
    private final String authorization;
    @SerializedName("redirectURL")
    private final String redirectURL;
    @SerializedName("returnURL")
    private final String returnURL;
    @SerializedName("token")
    private final String token;

    public final String getAuthorization() {
        return this.authorization;
    }

    public final String getRedirectURL() {
        return this.redirectURL;
    }

    public final String getReturnURL() {
        return this.returnURL;
    }

    public final String getToken() {
        return this.token;
    }

    public AddPaymentCardData(String redirectURL, String token, String authorization, String returnURL) {
        this.redirectURL = redirectURL;
        this.token = token;
        this.authorization = authorization;
        this.returnURL = returnURL;
    }
}
