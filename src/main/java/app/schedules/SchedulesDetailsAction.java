/*
 * A no-argument callback for SchedulesDetailsActivity whose kind picks its job. Kind 0 returns the
 * screen's ScheduleMinutesViewModel from a ViewModelProvider built with the activity's factory.
 * Kind 1 finishes the activity. Kind 2 and every other kind open the date picker. All kinds except
 * 0 return Unit.
 */
package app.schedules;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import app.schedule.ScheduleMinutesViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;

import kotlin.Unit;

public final class SchedulesDetailsAction extends Lambda implements Function0 {

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				// ViewModelProvider hands back the instance already held in the activity's store,
				// so repeated calls share one view model.
				return (ScheduleMinutesViewModel) new ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(ScheduleMinutesViewModel.class);
			}
			case 1: {
				perform();
				return Unit.INSTANCE;
			}
			case 2: {
				perform();
				return Unit.INSTANCE;
			}
			default: {
				perform();
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Only reached from invoke for kinds other than 0; kind 2 and the default branch do the same
	 * thing.
	 */
	public final void perform() {
		switch (this.kind) {
			case 1: {
				Activity activity = this.activity;
				int i = SchedulesDetailsActivity.DEFAULT_POSITION;
				activity.finish();
				return;
			}
			case 2: {
				SchedulesDetailsActivity.showDatePicker(this.activity);
				return;
			}
			default: {
				SchedulesDetailsActivity.showDatePicker(this.activity);
				return;
			}
		}
	}

	public final int kind;

	public final SchedulesDetailsActivity activity;

	public SchedulesDetailsAction(SchedulesDetailsActivity activity, int kind) {
		super(0);
		this.kind = kind;
		this.activity = activity;
	}

}
