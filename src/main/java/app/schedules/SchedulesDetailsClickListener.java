/*
 * Handles clicks on the schedule details screen, with kind choosing the action. Kind 0 saves the
 * current timetable as a favourite, kinds 1 and 2 step to the previous or next day, and kind 3
 * expands or collapses the legend list. Any other kind closes the popup kept in pagerLayoutManager
 * and records a preference. State is shared through the activity's ScheduleMinutesViewModel:
 * favourite and hourIndex are filled in by the favourites-list branch of
 * SchedulesDetailsResultHandler and read here.
 */
package app.schedules;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import proto.PreconditionsUtil;

import app.schedule.ScheduleMinutesViewModel;
import app.schedule.dao.ScheduleFavouriteDao;

import ids.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;

public final class SchedulesDetailsClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0: {
				SchedulesDetailsActivity activity = this.activity;
				int i = SchedulesDetailsActivity.DEFAULT_POSITION;
				PreconditionsUtil.checkNotNullParam(activity, "this$0");
				// Saving is allowed when this timetable already has a favourite, or when
				// hourIndex, which holds the number of stored favourites, is below 10; with 10
				// stored and no match, the info dialog is shown instead.
				if (activity.getViewModel().favourite != null || activity.getViewModel().hourIndex < 10) {
					ScheduleMinutesViewModel viewModel = activity.getViewModel();
					ScheduleFavourite scheduleFavourite = viewModel.favourite;
					if (scheduleFavourite != null) {
						// An existing favourite is passed again to repository2.insertFavourite.
						viewModel.repository2.insertFavourite(scheduleFavourite);
					} else {
						GetTransportTimetableRequest getTransportTimetableRequest = viewModel.timetableRequest;
						PreconditionsUtil.checkNotNull(getTransportTimetableRequest);
						Long routeId = getTransportTimetableRequest.getRouteId();
						PreconditionsUtil.checkNotNull(routeId);
						long longValue = routeId.longValue();
						GetTransportTimetableRequest getTransportTimetableRequest2 = viewModel.timetableRequest;
						PreconditionsUtil.checkNotNull(getTransportTimetableRequest2);
						Long stopId = getTransportTimetableRequest2.getStopId();
						PreconditionsUtil.checkNotNull(stopId);
						long longValue2 = stopId.longValue();
						String str = viewModel.endStop;
						String str2 = viewModel.startStop;
						String str3 = viewModel.lineSymbol;
						String str4 = viewModel.timeRange;
						GetTransportTimetableRequest getTransportTimetableRequest3 = viewModel.timetableRequest;
						// Built from the route and stop ids of the current request and from
						// endStop, startStop, lineSymbol and timeRange, in that argument order.
						ScheduleFavourite scheduleFavourite2 = new ScheduleFavourite(longValue, longValue2, str, str2, str3, str4, getTransportTimetableRequest3);
						// Assigned before the insert, so a second click goes through the
						// existing-favourite branch and is not limited by the count of 10.
						viewModel.favourite = scheduleFavourite2;
						// Store the new favourite inside a database transaction
						app.storage.ScheduleFavouriteDao favouriteDao = viewModel.repository2.favouriteDao;
						// The Room DAO's steps written out: the write is wrapped in a transaction,
						// and if the insert throws, endTransaction runs without
						// setTransactionSuccessful and the insert is rolled back.
						favouriteDao.database.assertNotSuspendingTransaction();
						favouriteDao.database.beginTransaction();
						try {
							favouriteDao.insertionAdapter.insert(scheduleFavourite2);
							favouriteDao.database.setTransactionSuccessful();
						} finally {
							favouriteDao.database.endTransaction();
						}
					}
				} else {
					String string = activity.getString(R.string.can_not_add_schedule_to_favourite);
					PreconditionsUtil.checkNotNullWithSuffix(string, "getString(R.string.can_n…dd_schedule_to_favourite)");
					String string2 = activity.getString(R.string.can_have_max_ten_favourite_schedules);
					PreconditionsUtil.checkNotNullWithSuffix(string2, "getString(R.string.can_h…_ten_favourite_schedules)");
					// Shows a title and message with a single OK button; the null argument is
					// passed to showInfoDialog unchanged.
					activity.showInfoDialog(activity, string, string2, null, activity.getString(R.string.ok));
				}
				break;
			}
			case 1: {
				SchedulesDetailsActivity activity2 = this.activity;
				int i2 = SchedulesDetailsActivity.DEFAULT_POSITION;
				PreconditionsUtil.checkNotNullParam(activity2, "this$0");
				activity2.goToPreviousDay();
				break;

			}
			case 2: {
				SchedulesDetailsActivity activity3 = this.activity;
				int i3 = SchedulesDetailsActivity.DEFAULT_POSITION;
				PreconditionsUtil.checkNotNullParam(activity3, "this$0");
				activity3.goToNextDay();
				break;
			}
			case 3: {
				SchedulesDetailsActivity activity4 = this.activity;
				int i4 = SchedulesDetailsActivity.DEFAULT_POSITION;
				PreconditionsUtil.checkNotNullParam(activity4, "this$0");
				ScheduleMinutesViewModel viewModel2 = activity4.getViewModel();
				// XOR with true flips the flag, so each click swaps between expanded and
				// collapsed.
				viewModel2.hasSelection = true ^ viewModel2.hasSelection;
				// Expanded shows the legend list (visibility 0, VISIBLE) and collapsed hides it
				// (8, GONE); the icon changes to match.
				if (activity4.getViewModel().hasSelection) {
					((ImageView) activity4.getCachedView(ViewIds.iv_expand)).setImageResource(R.drawable.ic_expand_big);
					((RecyclerView) activity4.getCachedView(ViewIds.rv_legend)).setVisibility(0);
					return;
				}
				((ImageView) activity4.getCachedView(ViewIds.iv_expand)).setImageResource(R.drawable.ic_no_expand_big);
				((RecyclerView) activity4.getCachedView(ViewIds.rv_legend)).setVisibility(8);
				break;
			}
			default: {
				SchedulesDetailsActivity activity5 = this.activity;
				PreconditionsUtil.checkNotNullParam(activity5, "this$0");
				// This is the non-cancelable dialog opened by PopupPositionListener kind 0, whose
				// ButtonDialog was given this listener with kind 4.
				Dialog dialog = activity5.pagerLayoutManager;
				if (dialog != null) {
					dialog.dismiss();
				}
				// apply() writes the flag to shared preferences in the background, so nothing
				// waits for the disk write.
				activity5.getViewModel().repository2.sharedPreferences.edit().putBoolean("display_favourite_schedules", true).apply();
				break;
			}
		}
	}

	/**
	 * 0 to 3 pick the actions above; any other value dismisses the popup.
	 */
	public final int kind;

	public final SchedulesDetailsActivity activity;

	public SchedulesDetailsClickListener(SchedulesDetailsActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

}
