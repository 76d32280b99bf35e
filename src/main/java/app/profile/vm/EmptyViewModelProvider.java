/*
 * A Dagger factory, used through its INSTANCE singleton, that builds a new EmptyViewModel on every
 * get call.
 */
package app.profile.vm;

import dagger.internal.Factory;

public final class EmptyViewModelProvider implements Factory {
    public static final EmptyViewModelProvider INSTANCE = new EmptyViewModelProvider();

    @Override
    public final Object get() {
        return new EmptyViewModel();
    }
}
