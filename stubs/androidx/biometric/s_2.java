// Stands in for androidx.biometric.BiometricManager under its R8 name: c(context) is from(context), a() is canAuthenticate().
package androidx.biometric;

import android.content.Context;

public final class s_2 {
    private final BiometricManager manager;

    private s_2(BiometricManager manager) {
        this.manager = manager;
    }

    public static s_2 c(Context context) {
        return new s_2(BiometricManager.from(context));
    }

    public int a() {
        return manager.canAuthenticate();
    }
}
