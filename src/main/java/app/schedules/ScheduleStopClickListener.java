/*
 * A one-argument callback for the stop schedules screen, with the behaviour chosen by kind. Kind 0
 * takes an ErrorMsg, passes it to the activity's handleError and unblocks the progress bar layout.
 * Any other kind takes a GetTimeTableData and opens SchedulesDetailsActivity with it and with
 * values from the activity's view model, then unblocks the same layout. Both paths return
 * Unit.INSTANCE, and neither leaves the screen blocked.
 */
package app.schedules;

import android.content.Intent;
import android.widget.RelativeLayout;

import proto.pb_2;

import kotlin.jvm.functions.Function1;

import lh.i_2;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableData;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity;

import res.ViewIds;

import kotlin.Unit;

public final class ScheduleStopClickListener extends i_2 implements Function1 {
    public final int kind;
    public final SchedulesStopActivity activity;

    public ScheduleStopClickListener(SchedulesStopActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // The argument is cast without a check. A value of any other type throws
                // ClassCastException.
                showTimeTable((GetTimeTableData) obj);
                return Unit.INSTANCE;
        }

        final ErrorMsg errorMsg = (ErrorMsg) obj;
        final BasedActivity parentActivity = this.activity;
        pb_2.j(errorMsg, "it");
        // No second argument is given to handleError; it receives null.
        parentActivity.handleError(errorMsg, null);
        // The view found under ViewIds.progressbar is cast to RelativeLayout before it is passed
        // to unBlockUI, so it must be that type.
        final RelativeLayout layoutId = (RelativeLayout) this.activity.findViewByIdCached(ViewIds.progressbar);
        this.activity.unBlockUI(layoutId);
        return Unit.INSTANCE;
    }

    // Opens the timetable details screen for the selected stop.
    private void showTimeTable(final GetTimeTableData getTimeTableData) {
        final SchedulesStopActivity stopActivity = this.activity;
        pb_2.j(getTimeTableData, "it");
        // time_table carries the selected timetable. Each of the other five extras comes from a
        // separate getViewModel() call on the activity.
        Intent intent = new Intent(stopActivity, SchedulesDetailsActivity.class);
        intent.putExtra("time_table", getTimeTableData);
        intent.putExtra("line_name", stopActivity.getViewModel().endStop);
        intent.putExtra("direction_name", stopActivity.getViewModel().startStop);
        intent.putExtra("stop_name", stopActivity.getViewModel().lineSymbol);
        intent.putExtra("request", stopActivity.getViewModel().timetableRequest);
        intent.putExtra("icon_type", stopActivity.getViewModel().timeRange);
        stopActivity.startActivity(intent);
        // The UI is unblocked right after startActivity, so the stop screen does not stay blocked
        // behind the details screen.
        RelativeLayout layoutId = (RelativeLayout) this.activity.findViewByIdCached(ViewIds.progressbar);
        this.activity.unBlockUI(layoutId);
    }
}
