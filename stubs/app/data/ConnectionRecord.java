// Stands in for androidx.lifecycle.ViewModelProvider as the callers name it.
package app.data;

public class ConnectionRecord extends androidx.lifecycle.ViewModelProvider {
    public ConnectionRecord(androidx.lifecycle.ViewModelStoreOwner owner, androidx.lifecycle.ViewModelProvider.Factory factory) {
        super(owner, factory);
    }
}
