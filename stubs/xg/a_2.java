// Stands in for javax.inject.Provider under the name the decompiled Dagger graph uses.
package xg;

public interface a_2<T> extends javax.inject.Provider<T> {
}
