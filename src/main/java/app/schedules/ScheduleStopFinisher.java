/*
 * A no-argument callback bound to a SchedulesStopActivity, with the behaviour chosen by kind. Kind
 * 0 returns the StopsViewModel obtained from a ViewModelProvider built with the activity and its
 * getViewModelFactory(). Any other kind finishes the activity and returns Unit.INSTANCE.
 */
package app.schedules;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import kh.a_2;

import lh.i_2;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity;

import app.schedule.StopsViewModel;

import kotlin.Unit;

public final class ScheduleStopFinisher extends i_2 implements a_2 {
    public final int kind;
    public final SchedulesStopActivity activity;

    public ScheduleStopFinisher(SchedulesStopActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                break;
            default:
                final Activity activity = this.activity;
                activity.finish();
                return Unit.INSTANCE;
        }

        final BasedActivity activity2 = this.activity;
        // The provider is scoped to the activity, so repeated calls return the same StopsViewModel
        // while the activity's ViewModelStore lives. The factory is used only when no instance
        // exists yet.
        final ViewModelProvider provider = new ViewModelProvider(activity2, activity2.getViewModelFactory());
        return (StopsViewModel) provider.get(StopsViewModel.class);
    }
}
