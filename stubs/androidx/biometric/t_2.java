// Stands in for androidx.biometric.BiometricPrompt.AuthenticationResult under its R8 name.
package androidx.biometric;

public class t_2 extends BiometricPrompt.AuthenticationResult {
    public t_2(BiometricPrompt.AuthenticationResult result) {
        super(result.getCryptoObject(), result.getAuthenticationType());
    }
}
