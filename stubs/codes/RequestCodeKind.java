// Stands in for com.facebook.internal.CallbackManagerImpl.RequestCodeOffset under a short name:
// toCode() is toRequestCode().
package codes;

import com.facebook.internal.CallbackManagerImpl;

public enum RequestCodeKind {
    Login(CallbackManagerImpl.RequestCodeOffset.Login);

    public final CallbackManagerImpl.RequestCodeOffset offset;

    RequestCodeKind(CallbackManagerImpl.RequestCodeOffset offset) {
        this.offset = offset;
    }

    public final int toCode() {
        return offset.toRequestCode();
    }
}
