/*
 * Holds a list of steps that starts empty for each new view model.
 */
package app.stops.wizard;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class StepListViewModel extends ViewModel {
    public ArrayList steps;

    public StepListViewModel() {
        steps = new ArrayList();
    }
}
