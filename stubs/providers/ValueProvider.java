// Stands in for javax.inject.Provider under the name the Dagger module factories implement.
package providers;

public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
