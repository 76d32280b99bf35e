// Stands in for com.facebook.AccessToken's companion under its R8 name: v() is AccessToken.getCurrentAccessToken().
package app.sdk;

import com.facebook.AccessToken;

public final class w_2 {
    private w_2() {
    }

    /** AccessToken.getCurrentAccessToken() */
    public static AccessToken v() {
        return AccessToken.getCurrentAccessToken();
    }
}
