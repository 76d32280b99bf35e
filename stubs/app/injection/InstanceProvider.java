// Stands in for javax.inject.Provider under the name the view-model switching provider implements.
package app.injection;

public interface InstanceProvider<T> extends xg.a_2<T> {
}
