/*
 * A one-argument callback that applies an incoming value to SchedulesDetailsActivity, with kind
 * choosing how. Kind 0 takes the stored favourites list, records its size in hourIndex and keeps
 * the first favourite that matches the current timetable, then refreshes the star icon. Kind 1
 * passes an ErrorMsg to handleError. Any other kind takes GetTimeTableData, groups departure
 * minutes by hour into minutesByHour, loads those into the schedule adapter, selects the next
 * departure and shows or hides the legend. The view model fields written here (hourIndex,
 * favourite, minutesByHour, minutesMap) are the ones SchedulesDetailsClickListener reads.
 */
package app.schedules;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;

import proto.PreconditionsUtil;

import app.planner2.MultiTypeScheduleAdapter;
import app.repository.ItemComparator;
import app.schedule.ScheduleMinutesViewModel;

import ids.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import pl.bralenor.mka.imka.entity.schedule.ScheduleMinutesItem;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.response.schedule.CoursesItem;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableData;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;

import text.StringUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import comparators.VehicleComparator;

public final class SchedulesDetailsResultHandler extends Lambda implements Function1 {

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0: {
				List<ScheduleFavourite> scheduleFavouriteList = (List<ScheduleFavourite>) obj;
				SchedulesDetailsActivity activity = this.activity;
				int i = SchedulesDetailsActivity.DEFAULT_POSITION;
				// The favourites count is stored in hourIndex, which the add-favourite click
				// compares with its limit of 10.
				activity.getViewModel().hourIndex = scheduleFavouriteList.size();

				ScheduleMinutesViewModel viewModel = this.activity.getViewModel();
				SchedulesDetailsActivity schedulesDetailsActivity = this.activity;
				ScheduleFavourite matchingFavourite = null;
				Iterator<ScheduleFavourite> it = scheduleFavouriteList.iterator();
				while (it.hasNext()) {
					ScheduleFavourite scheduleFavourite = it.next();
					boolean matches;
					// A favourite matches only if its stop name equals the view model's lineSymbol
					// and its request has the same stop id and route id as the current timetable
					// request.
					if (PreconditionsUtil.equalsNullable(scheduleFavourite.getStopName(), schedulesDetailsActivity.getViewModel().lineSymbol)) {
						ScheduleFavourite scheduleFavourite2 = scheduleFavourite;


						GetTransportTimetableRequest getTransportTimetableRequest = scheduleFavourite2.getRequest();
						// A favourite with no request, or a view model with no timetableRequest,
						// compares null ids.
						Long stopId = getTransportTimetableRequest != null ? getTransportTimetableRequest.getStopId() : null;
						GetTransportTimetableRequest getTransportTimetableRequest2 = schedulesDetailsActivity.getViewModel().timetableRequest;
						if (PreconditionsUtil.equalsNullable(stopId, getTransportTimetableRequest2 != null ? getTransportTimetableRequest2.getStopId() : null)) {
							GetTransportTimetableRequest getTransportTimetableRequest3 = scheduleFavourite2.getRequest();
							Long routeId = getTransportTimetableRequest3 != null ? getTransportTimetableRequest3.getRouteId() : null;
							GetTransportTimetableRequest getTransportTimetableRequest4 = schedulesDetailsActivity.getViewModel().timetableRequest;
							matches = PreconditionsUtil.equalsNullable(routeId, getTransportTimetableRequest4 != null ? getTransportTimetableRequest4.getRouteId() : null);
						} else {
							matches = false;
						}
					} else {
						matches = false;
					}
					// The first match ends the loop, so later duplicates are ignored.
					if (matches) {
						matchingFavourite = scheduleFavourite;
						break;
					}
				}
				// Stays null when nothing matched, which makes the next save click build a new
				// favourite.
				viewModel.favourite = matchingFavourite;
				this.activity.updateFavouriteIcon();
				return Unit.INSTANCE;
			}
			case 1: {
				ErrorMsg errorMsg = (ErrorMsg) obj;
				BasedActivity activity2 = this.activity;
				PreconditionsUtil.checkNotNullWithSuffix(errorMsg, "it");
				int i2 = BasedActivity.INITIAL_STATE;
				activity2.handleError(errorMsg, null);
				return Unit.INSTANCE;
			}
			default: {
				GetTimeTableData getTimeTableData = (GetTimeTableData) obj;
				SchedulesDetailsActivity activity3 = this.activity;
				int i3 = SchedulesDetailsActivity.DEFAULT_POSITION;
				// setTime copies the millisecond value, so lastUpdate and tempDay remain separate
				// Date objects.
				activity3.getViewModel().lastUpdate.setTime((activity3.getViewModel().tempDay.getTime()));
				this.activity.updateDateViews();
				SchedulesDetailsActivity detailsActivity = this.activity;
				MultiTypeScheduleAdapter multiTypeScheduleAdapter = detailsActivity.scheduleAdapter;
				// Without a schedule adapter, the grouping and adapter fill are skipped, and
				// minutesByHour is neither cleared nor refilled.
				if (multiTypeScheduleAdapter != null) {
					ScheduleMinutesViewModel viewModel3 = detailsActivity.getViewModel();
					PreconditionsUtil.checkNotNullWithSuffix(getTimeTableData, "it");
					ScheduleMinutesViewModel viewModel4 = viewModel3;
					// Cleared first so departures from the previously shown day do not mix with
					// the new ones.
					viewModel4.minutesByHour.clear();
					viewModel4.minutesMap = getTimeTableData.getLegendSymbols();
					Iterable<CoursesItem> courses = getTimeTableData.getCourses();
					if (courses != null) {
						for (CoursesItem coursesItem : courses) {
							CoursesItem coursesItem1 = coursesItem;
							PreconditionsUtil.checkNotNull(coursesItem1);
							String departureTime = coursesItem1.getDepartureTime();
							PreconditionsUtil.checkNotNull(departureTime);
							// Splits the time on ':'; "07:45" gives hour "07" and minutes "45", so
							// every departure time must contain at least one colon.
							List parts = StringUtils.split(departureTime, new String[]{":"}, 0, 6);
							String hour = (String) parts.get(0);
							String minutes = (String) parts.get(1);
							// Gets the hour's list or creates one; the put below stores a new list
							// under its hour.
							List list = (List) viewModel4.minutesByHour.get(hour);
							if (list == null) {
								list = new ArrayList();
							}
							List list2 = list;
							list2.add(new ScheduleMinutesItem(minutes, false, coursesItem1.getSymbols()));
							// Re-sorts the hour's minutes with ItemComparator(20) after each add,
							// so the list stays ordered as it grows.
							if (list2.size() > 1) {
								CollectionsKt.sortWith(list2, new ItemComparator(20));
							}
							viewModel4.minutesByHour.put(hour, list2);
						}
					}
					LinkedHashMap linkedHashMap = viewModel4.minutesByHour;
					PreconditionsUtil.checkNotNullParam(linkedHashMap, "inputList");
					// The adapter's map is replaced with the grouped departures, and its item list
					// with the hour keys.
					multiTypeScheduleAdapter.operators.clear();
					multiTypeScheduleAdapter.operators.putAll(linkedHashMap);
					multiTypeScheduleAdapter.items.clear();
					ArrayList arrayList = CollectionsKt.toCollection(linkedHashMap.keySet(), new ArrayList());
					if (arrayList.size() > 1) {
						// The LinkedHashMap keeps hours in first-seen order, so the keys are
						// sorted with VehicleComparator(25) before they become items.
						CollectionsKt.sortWith(arrayList, new VehicleComparator(25));
					}
					multiTypeScheduleAdapter.items.addAll(arrayList);
				}
				// Runs after the new departures are in place, so the next departure is chosen from
				// the new day.
				this.activity.getViewModel().selectNextDeparture();
				m0_2 schedulesListAdapter = this.activity.scheduleAdapter;
				if (schedulesListAdapter != null) {
					schedulesListAdapter.d();
				}
				Map<String, String> map = this.activity.getViewModel().minutesMap;
				// A null or empty legend map hides the whole legend block.
				boolean noLegend = map == null || map.isEmpty();
				ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.getCachedView(ViewIds.layout_legend);
				if (noLegend) {
					constraintLayout.setVisibility(8);
					((RecyclerView) this.activity.getCachedView(ViewIds.rv_legend)).setVisibility(8);
				} else {
					// When a legend exists, it starts collapsed: the collapsed icon is shown and
					// the list is gone until the expand click.
					constraintLayout.setVisibility(0);
					((ImageView) this.activity.getCachedView(ViewIds.iv_expand)).setImageResource(R.drawable.ic_no_expand_big);
					((RecyclerView) this.activity.getCachedView(ViewIds.rv_legend)).setVisibility(8);
					SchedulesDetailsActivity schedulesDetailsActivity2 = this.activity;
					MultiTypeScheduleAdapter schedulesDetailsAdapter = schedulesDetailsActivity2.legendAdapter;
					// A missing legend adapter is reported as an uninitialised lateinit property
					// named schedulesLegendAdapter.
					if (schedulesDetailsAdapter == null) {
						PreconditionsUtil.throwLateinitError("schedulesLegendAdapter");
						throw null;
					}
					Map<String, String> minutesMap = schedulesDetailsActivity2.getViewModel().minutesMap;
					PreconditionsUtil.checkNotNull(minutesMap);
					schedulesDetailsAdapter.operators.clear();
					schedulesDetailsAdapter.operators.putAll(minutesMap);
					schedulesDetailsAdapter.items.clear();
					// Legend items are the symbol keys, in the map's own iteration order, with no
					// sorting.
					schedulesDetailsAdapter.items.addAll(schedulesDetailsAdapter.operators.keySet());
					schedulesDetailsAdapter.d();
				}
				return Unit.INSTANCE;
			}
		}
	}

	public final int kind;

	public final SchedulesDetailsActivity activity;

	public SchedulesDetailsResultHandler(SchedulesDetailsActivity activity, int kind) {
		super(1);
		this.kind = kind;
		this.activity = activity;
	}

}
