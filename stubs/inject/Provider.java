// Stands in for javax.inject.Provider under the name the Dagger factories implement.
package inject;

public interface Provider<T> extends javax.inject.Provider<T> {
}
