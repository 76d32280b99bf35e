/*
 * Zero-argument actions for SchedulesLineActivity, with kind choosing what invoke does. Kind 0
 * returns the ScheduleBaseViewModel from a ViewModelProvider using the activity's factory. Kind 1
 * finishes the activity, and kind 2 opens the profile list dialog. Any other kind builds and shows
 * the direction chooser, which lists the line's routes through a RouteDirectionAdapter with the
 * view model's selectedIndex marked. That dialog is kept in the activity's directionDialog field.
 */
package app.schedules;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import app.schedule.ScheduleBaseViewModel;
import app.schedule.adapter.RouteDirectionAdapter;

import proto.PreconditionsUtil;

import ids.ViewIds;

import calendar.CalendarUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.schedule.Line;
import pl.bralenor.mka.imka.response.schedule.RoutesItem;
import pl.bralenor.mka.imka.ui.schedules.SchedulesLineActivity;

import kotlin.Unit;

public final class SchedulesLineAction extends Lambda implements Function0 {

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return (ScheduleBaseViewModel) new ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(ScheduleBaseViewModel.class);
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
	 * Only called from invoke for kinds other than 0.
	 */
	public final void perform() {
		switch (this.kind) {
			case 1: {
				Activity activity = this.activity;
				int i = SchedulesLineActivity.ROUTE_INDEX_DEFAULT;
				activity.finish();
				return;
			}
			case 2: {
				SchedulesLineActivity activity2 = this.activity;
				int i2 = SchedulesLineActivity.ROUTE_INDEX_DEFAULT;
				// Passes the view model, with the activity in both of the remaining parameters.
				activity2.showProfileListDialog(activity2.getViewModel(), this.activity, this.activity);
				return;
			}
			default: {
				SchedulesLineActivity activity3 = this.activity;
				int i3 = SchedulesLineActivity.ROUTE_INDEX_DEFAULT;
				activity3.getClass();
				LayoutInflater from = LayoutInflater.from(activity3);
				// Inflated with no parent, so the layout's root is not attached and keeps no
				// parent layout parameters.
				Object inflate = from.inflate(R.layout.dialog_choose_direction, null);
				androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity3);
				builder.setView((View) inflate);
				// Stored on the activity, and each following step reads it back from that field.
				activity3.directionDialog = builder.create();
				Dialog dialog = activity3.directionDialog;
				PreconditionsUtil.checkNotNull(dialog);
				// Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before the dialog
				// is shown.
				dialog.requestWindowFeature(1);
				Dialog dialog2 = activity3.directionDialog;
				PreconditionsUtil.checkNotNull(dialog2);
				Window window = dialog2.getWindow();
				PreconditionsUtil.checkNotNull(window);
				View decorView = window.getDecorView();
				PreconditionsUtil.checkNotNullWithSuffix(decorView, "dialogWindow!!.decorView");
				decorView.setBackgroundResource(17170445);
				// If the view model has no line or no routes, the adapter is null and the list
				// shows nothing.
				Line line = activity3.getViewModel().line;
				List<RoutesItem> routes = line != null ? line.getRoutes() : null;
				RouteDirectionAdapter routeDirectionAdapter = routes != null ? new RouteDirectionAdapter(routes, activity3, activity3.getViewModel().selectedIndex) : null;
				((RecyclerView) ((View) inflate).findViewById(ViewIds.direction_list)).setAdapter(routeDirectionAdapter);
				// Orientation 1 is vertical, not reversed; the null context is passed to the
				// LinearLayoutManager constructor as is.
				RecyclerView.LayoutManager licznik = new LinearLayoutManager(null, 1, false);
				((LinearLayoutManager) licznik).setOrientation(1);
				((RecyclerView) ((View) inflate).findViewById(ViewIds.direction_list)).setLayoutManager(licznik);
				((RecyclerView) ((View) inflate).findViewById(ViewIds.direction_list)).setNestedScrollingEnabled(true);
				((RecyclerView) ((View) inflate).findViewById(ViewIds.direction_list)).setHasFixedSize(true);
				CalendarUtils.setupList(1, (RecyclerView) ((View) inflate).findViewById(ViewIds.direction_list));
				Dialog dialog3 = activity3.directionDialog;
				// Shown only after the list has its adapter and layout manager.
				if (dialog3 != null) {
					dialog3.show();
				}
				return;
			}
		}
	}

	public final int kind;

	public final SchedulesLineActivity activity;

	public SchedulesLineAction(SchedulesLineActivity schedulesLineActivity, int kind) {
		super(0);
		this.kind = kind;
		this.activity = schedulesLineActivity;
	}

}
