// Stands in for androidx.lifecycle.ViewModelProvider as the callers name it: provide(cls) is get(cls).
package viewmodel;

public class ModelProvider extends androidx.lifecycle.ViewModelProvider {
    public ModelProvider(androidx.lifecycle.ViewModelStoreOwner owner, androidx.lifecycle.ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public <T extends androidx.lifecycle.ViewModel> T provide(Class<T> modelClass) {
        return get(modelClass);
    }
}
