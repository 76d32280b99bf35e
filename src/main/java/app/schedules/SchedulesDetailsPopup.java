/*
 * A SwipeTouchListener built with a SchedulesDetailsActivity as its context, which also keeps that
 * activity and a kind number.
 */
package app.schedules;

import app.widgets.SwipeTouchListener;

import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;

public final class SchedulesDetailsPopup extends SwipeTouchListener {

	public final int kind;

	public final SchedulesDetailsActivity activity;

	public SchedulesDetailsPopup(SchedulesDetailsActivity activity, int kind) {
		super(activity);
		this.kind = kind;
		this.activity = activity;
	}

}
