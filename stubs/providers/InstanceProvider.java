// Stands in for javax.inject.Provider under the name the DAO holder's generated factory holds its providers by.
package providers;

public interface InstanceProvider<T> extends xg.a_2<T> {
}
