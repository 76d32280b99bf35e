// Stands in for dagger.internal.Factory under the name the DAO holder's generated factory implements.
package factories;

public interface InstanceFactory<T> extends ag.b_2<T> {
}
