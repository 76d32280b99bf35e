/*
 * Callback that handles the timetable request made from SchedulesLineActivity, with kind choosing
 * how the value is treated. Kind 0 passes an ErrorMsg to handleError. Any other kind starts
 * SchedulesDetailsActivity, putting the received GetTimeTableData and the view model's stop names,
 * time range and request into the intent. Both paths then unblock the UI around the progress bar,
 * so the screen accepts input again whatever the outcome.
 */
package app.schedules;

import android.content.Intent;
import android.widget.RelativeLayout;

import proto.PreconditionsUtil;

import ids.ViewIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableData;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesLineActivity;

import kotlin.Unit;

public final class SchedulesLineResultHandler extends Lambda implements Function1 {

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0: {
				ErrorMsg errorMsg = (ErrorMsg) obj;
				BasedActivity activity = this.activity;
				PreconditionsUtil.checkNotNullWithSuffix(errorMsg, "it");
				int i = BasedActivity.INITIAL_STATE;
				activity.handleError(errorMsg, null);
				SchedulesLineActivity lineActivity = this.activity;
				// Unblocked after the error is handled, so the screen can be used again after a
				// failed request.
				lineActivity.unBlockUI((RelativeLayout) lineActivity.findViewByIdCached(ViewIds.progressbar));
				break;
			}
			default: {
				GetTimeTableData getTimeTableData = (GetTimeTableData) obj;
				SchedulesLineActivity activity2 = this.activity;
				PreconditionsUtil.checkNotNullWithSuffix(getTimeTableData, "it");
				int i2 = SchedulesLineActivity.ROUTE_INDEX_DEFAULT;
				activity2.getClass();
				Intent intent = new android.content.Intent(activity2, SchedulesDetailsActivity.class);
				// The keys differ from the field names: endStop goes under "line_name", startStop
				// under "direction_name", lineSymbol under "stop_name" and timeRange under
				// "icon_type", so the receiving screen must read these exact keys.
				intent.putExtra("time_table", getTimeTableData);
				intent.putExtra("line_name", activity2.getViewModel().endStop);
				intent.putExtra("direction_name", activity2.getViewModel().startStop);
				String str = "stop_name";
				String str2 = activity2.getViewModel().lineSymbol;
				intent.putExtra(str, str2);
				String str4 = "icon_type";
				String str5 = activity2.getViewModel().timeRange;
				intent.putExtra(str4, str5);
				GetTransportTimetableRequest request = activity2.getViewModel().timetableRequest;
				intent.putExtra("request", request);
				// The UI is unblocked as soon as the details screen is launched, not when it
				// returns.
				activity2.startActivity(intent);
				SchedulesLineActivity lineActivity2 = this.activity;
				lineActivity2.unBlockUI((RelativeLayout) lineActivity2.findViewByIdCached(ViewIds.progressbar));
				break;
			}
		}
		return Unit.INSTANCE;
	}

	/**
	 * 0 handles an error, and any other value opens the details screen.
	 */
	public final int kind;

	public final SchedulesLineActivity activity;

	public SchedulesLineResultHandler(SchedulesLineActivity activity, int kind) {
		super(1);
		this.kind = kind;
		this.activity = activity;
	}

}
