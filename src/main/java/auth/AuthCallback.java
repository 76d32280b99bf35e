/*
 * Reports whether an authentication succeeded, together with the action it was for.
 */
package auth;

import pl.bralenor.mka.imka.enum_.CICOActionType;

public interface AuthCallback {

    void onResult(boolean success, CICOActionType actionType);

}
