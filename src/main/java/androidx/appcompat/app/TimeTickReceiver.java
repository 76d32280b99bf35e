package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;

/**
 * The TIME_TICK receiver of several screens, the screen chosen by kind (17 and 18 are the planner
 * screens). Kind 19: the timetable of a stop moves its marked departure to the next one still to
 * come and redraws the list.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final Object activity;
    public final int kind;

    public TimeTickReceiver(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (kind == 19) {
            SchedulesDetailsActivity detailsActivity = (SchedulesDetailsActivity) activity;
            if (detailsActivity.getViewModel().selectNextDeparture() != null && detailsActivity.scheduleAdapter != null) {
                detailsActivity.scheduleAdapter.d();
            }
        }
    }
}
