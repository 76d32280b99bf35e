package app.profile.vm;

import ag.b_2;

public final class EmptyViewModelProvider implements b_2 {
    public static final EmptyViewModelProvider INSTANCE = new EmptyViewModelProvider();

    /**
     * Every call returns a new instance; only the provider itself is shared.
     */
    @Override
    public final Object get() {
        return new EmptyViewModel();
    }
}
