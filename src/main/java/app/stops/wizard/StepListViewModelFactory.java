package app.stops.wizard;

import ag.b_2;

/**
 * Shared instance; each get() returns a new StepListViewModel.
 */
public final class StepListViewModelFactory implements b_2 {
    public static final StepListViewModelFactory instance = new StepListViewModelFactory();

    @Override
    public final Object get() {
        return new StepListViewModel();
    }
}
