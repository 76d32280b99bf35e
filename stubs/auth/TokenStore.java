// Stands in for com.facebook.AccessToken.getCurrentAccessToken() under the name the profile-picture request gives it.
package auth;

import com.facebook.AccessToken;

public final class TokenStore {
    private TokenStore() {
    }

    /** AccessToken.getCurrentAccessToken() */
    public static AccessToken currentToken() {
        return AccessToken.getCurrentAccessToken();
    }
}
