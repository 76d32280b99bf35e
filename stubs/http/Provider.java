// Stands in for javax.inject.Provider under the name the Dagger factories implement.
package http;

public interface Provider<T> extends javax.inject.Provider<T> {
}
