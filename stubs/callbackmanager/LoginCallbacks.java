// Stands in for com.facebook.CallbackManager under the short name R8 gave it.
package callbackmanager;

import com.facebook.CallbackManager;

public interface LoginCallbacks extends CallbackManager {
}
