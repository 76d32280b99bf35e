// Stands in for androidx.lifecycle.ViewModelProvider under its R8 name: m(cls) is get(cls).
package app.data;

public class p_2 extends androidx.lifecycle.ViewModelProvider {
    public p_2(androidx.lifecycle.ViewModelStoreOwner owner, androidx.lifecycle.ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    /** get(modelClass) */
    public <T extends androidx.lifecycle.ViewModel> T m(Class<T> modelClass) {
        return get(modelClass);
    }
}
