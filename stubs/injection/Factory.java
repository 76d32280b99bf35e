// Stands in for dagger.internal.Factory under the name a view-model factory implements and takes its repository
// provider by (so it is a Provider under the graph's names as well).
package injection;

public interface Factory<T> extends ag.b_2<T>, inject.Provider<T> {
}
