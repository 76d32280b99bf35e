/*
 * A shared factory instance whose get builds a new, empty StepListViewModel on every call.
 */
package app.stops.wizard;

import dagger.internal.Factory;

public final class StepListViewModelFactory implements Factory {
    public static final StepListViewModelFactory instance = new StepListViewModelFactory();

    @Override
    public final Object get() {
        return new StepListViewModel();
    }
}
