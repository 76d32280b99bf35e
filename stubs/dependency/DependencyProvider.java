// Stands in for javax.inject.Provider under the name the main view-model switching provider holds its providers by.
package dependency;

public interface DependencyProvider<T> extends xg.a_2<T> {
}
