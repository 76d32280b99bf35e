// Stands in for javax.inject.Provider under the name the parking view-model factory holds its provider by.
package provision;

public interface DependencySource<T> extends xg.a_2<T> {
}
