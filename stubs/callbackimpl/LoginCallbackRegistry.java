// Stands in for com.facebook.internal.CallbackManagerImpl under the short name R8 gave it (hands on to the real one).
package callbackimpl;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

import callbackmanager.LoginCallbacks;

public final class LoginCallbackRegistry implements LoginCallbacks {
    private final CallbackManagerImpl callbacks = new CallbackManagerImpl();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return callbacks.onActivityResult(requestCode, resultCode, data);
    }
}
