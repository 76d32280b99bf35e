// Stands in for javax.inject.Provider under the name the main view-model switching provider implements.
package binding;

public interface BindingProvider<T> extends javax.inject.Provider<T> {
}
