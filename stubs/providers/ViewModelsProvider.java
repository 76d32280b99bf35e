// Stands in for androidx.lifecycle.ViewModelProvider as the callers name it.
package providers;

public class ViewModelsProvider extends androidx.lifecycle.ViewModelProvider {
    public ViewModelsProvider(androidx.lifecycle.ViewModelStoreOwner owner, androidx.lifecycle.ViewModelProvider.Factory factory) {
        super(owner, factory);
    }
}
