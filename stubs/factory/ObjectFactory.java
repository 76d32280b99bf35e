// Stands in for dagger.internal.Factory under the name the parking view-model factory implements.
package factory;

public interface ObjectFactory<T> extends ag.b_2<T> {
}
