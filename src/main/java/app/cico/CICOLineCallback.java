/*
 * Handles the result of an API call for CICOLineActivity; the mode decides what the single
 * argument is. Mode 0 takes service info and opens CICOInformationActivity. Mode 1 passes an
 * ErrorMsg to the activity's error handling. Any other mode takes a timetable and opens
 * SchedulesDetailsActivity, copying several view-model fields into the intent. Every branch
 * removes the progress overlay.
 */
package app.cico;

import android.content.Intent;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import ids.ViewIds;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.cico.GetCICOTransportServiceInfoData;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableData;
import pl.bralenor.mka.imka.ui.cico.CICOInformationActivity;
import pl.bralenor.mka.imka.ui.cico.CICOLineActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;

/**
 * API call callback for the {@link CICOLineActivity}.
 */
public final class CICOLineCallback extends Lambda implements Function1 {
	@Override
	public Object invoke(Object p) {
		// The argument's type must match the mode; a mismatch fails at the cast with
		// ClassCastException.
		switch (mode) {
			case 0: {
				GetCICOTransportServiceInfoData it = (GetCICOTransportServiceInfoData) p;
				// In this branch the overlay is removed before the next screen is launched.
				activity.unBlockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progressbar));
				Intent intent = new Intent(activity, CICOInformationActivity.class);
				intent.putExtra("cico_details", it);
				activity.startActivity(intent);
				break;
			}
			case 1: {
				ErrorMsg it = (ErrorMsg) p;
				// The error is handled before the overlay is removed, and null is passed as the
				// second argument.
				activity.handleError(it, null);
				activity.unBlockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progressbar));
				break;
			}
			default: {
				GetTimeTableData it = (GetTimeTableData) p;
				Intent intent = new Intent(activity, SchedulesDetailsActivity.class);
				intent.putExtra("time_table", it);
				// The view-model fields are read when the callback runs, not when it is built, so
				// they hold the values current at that moment.
				intent.putExtra("line_name", activity.getViewModel().lineName);
				intent.putExtra("direction_name", activity.getViewModel().directionName);
				intent.putExtra("stop_name", activity.getViewModel().stopName);
				intent.putExtra("icon_type", activity.getViewModel().iconType);
				intent.putExtra("request", activity.getViewModel().request);
				activity.startActivity(intent);
				activity.unBlockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progressbar));
				break;
			}
		}

		return Unit.INSTANCE;
	}

	public final int mode;
	public final CICOLineActivity activity;

	public CICOLineCallback(CICOLineActivity activity, int mode) {
		// An arity of 1 matches the single argument of Function1.
		super(1);
		this.mode = mode;
		this.activity = activity;
	}
}
