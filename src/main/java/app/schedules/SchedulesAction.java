/*
 * Zero-argument lambda for SchedulesActivity. invoke returns the schedule view model for type 0;
 * otherwise it calls run() and returns Unit. run finishes the activity for type 1, and for any
 * other value it empties the query field and gives mutableResult an empty list.
 */
package app.schedules;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import app.schedule.ScheduleDetailsViewModel;

import views.ViewIds;

public final class SchedulesAction extends Lambda implements Function0 {
    // 0 creates the view model, 1 closes the screen, any other value clears the search
    public final int type;

    public final SchedulesActivity activity;

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                BasedActivity basedActivity = this.activity;
                // ViewModelProvider scoped to the activity with its own factory, so repeated calls
                // return the instance held for this activity.
                return (ScheduleDetailsViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(ScheduleDetailsViewModel.class);
            }
            // Cases 1 and default share the same path here; run() distinguishes them.
            case 1:
                run();
                return Unit.INSTANCE;
            default:
                run();
                return Unit.INSTANCE;
        }
    }

    public final void run() {
        switch (type) {
            case 1:
                this.activity.finish();
                return;
            default:
                ((KeyboardEditText) this.activity.getCachedView(ViewIds.edit_query)).setText("");
                // mutableResult is the holder the search request fills, so an empty list here
                // drops earlier search results.
                this.activity.getViewModel().mutableResult.k(new ArrayList<>());
                return;
        }
    }

    public SchedulesAction(SchedulesActivity schedulesActivity, int i) {
        // Arity 0 matches Function0.
        super(0);
        this.type = i;
        this.activity = schedulesActivity;
    }
}
