// Stands in for androidx.lifecycle.ViewModelProvider as the callers name it.
package app.data;

public class ViewModelResolver extends androidx.lifecycle.ViewModelProvider {
    public ViewModelResolver(androidx.lifecycle.ViewModelStoreOwner owner, androidx.lifecycle.ViewModelProvider.Factory factory) {
        super(owner, factory);
    }
}
