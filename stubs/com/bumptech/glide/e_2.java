// Stands in for androidx.biometric.BiometricPrompt.AuthenticationCallback, which R8 filed under this name: h is onAuthenticationError, i onAuthenticationSucceeded.
package com.bumptech.glide;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.t_2;

public abstract class e_2 extends BiometricPrompt.AuthenticationCallback {
    /** onAuthenticationError(errorCode, errString) */
    public void h(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
    }

    /** onAuthenticationSucceeded(result) */
    public void i(t_2 result) {
        super.onAuthenticationSucceeded(result);
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        h(errorCode, errString);
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        i(new t_2(result));
    }
}
