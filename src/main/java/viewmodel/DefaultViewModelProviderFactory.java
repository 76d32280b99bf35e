package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * The app's view model factory: builds each view model from the provider the graph registered
 * for its class, or for a subclass of it.
 */
public final class DefaultViewModelProviderFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final Map<Class<?>, Provider<?>> creators;

    public DefaultViewModelProviderFactory(Map creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<?> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<?>, Provider<?>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        return modelClass.cast(creator.get());
    }
}
