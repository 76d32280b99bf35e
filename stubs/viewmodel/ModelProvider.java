// Stands in for androidx.lifecycle.ViewModelProvider as the callers name it.
package viewmodel;

public class ModelProvider extends androidx.lifecycle.ViewModelProvider {
    public ModelProvider(androidx.lifecycle.ViewModelStoreOwner owner, androidx.lifecycle.ViewModelProvider.Factory factory) {
        super(owner, factory);
    }
}
