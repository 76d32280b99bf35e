// Stands in for com.facebook.AccessToken's private static MAX_DATE under its R8 name k0: R8 left a read of it before each inlined AccessToken.Companion call, to start AccessToken's class initialisation; k0 starts it too.
package facebook;

import com.facebook.AccessToken;

import java.util.Date;

public final class AccessTokenStatics {
    public static final Date k0;

    static {
        AccessToken.Companion.getClass();
        k0 = new Date(Long.MAX_VALUE);
    }

    private AccessTokenStatics() {
    }
}
