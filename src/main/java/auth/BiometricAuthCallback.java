/*
 * Passes the outcome of the h and i hooks of its e_2 superclass to an AuthCallback. Each report is
 * tagged with the action type fixed at construction.
 */
package auth;

import androidx.biometric.t_2;

import com.bumptech.glide.e_2;

import pl.bralenor.mka.imka.enum_.CICOActionType;

public final class BiometricAuthCallback extends e_2 {
    public final AuthCallback listener;

    public final CICOActionType actionType;

    public BiometricAuthCallback(AuthCallback listener, CICOActionType actionType) {
        this.listener = listener;
        this.actionType = actionType;
    }

    // Only error code 13 is reported back as a failed authentication.
    @Override
    public final void h(int errorCode, CharSequence errString) {
        if (13 == errorCode) {
            this.listener.onResult(false, this.actionType);
        }
    }

    @Override
    public final void i(t_2 result) {
        // The result object is not inspected; reaching this hook is always reported as success.
        this.listener.onResult(true, this.actionType);
    }

}
