/*
 * Routes SchedulesActivity events through one Function1 class whose behaviour is picked by the
 * type code. Type 0 takes GetTimeTableData and opens the details screen, 2 shows an ErrorMsg, and
 * 3 opens the line or stop screen from service details; 0, 2 and 3 all release the progress bar.
 * Type 1 and every other code receive a List and go through updateSchedules, which checks the type
 * again: 1 refreshes favourites, and the rest refresh search results.
 */
package app.schedules;

import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity;
import app.ui.adapter.MultiTypeAdapter2;
import app.ui.adapter.MultiViewTypeAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableData;
import pl.bralenor.mka.imka.response.schedule.GetTransportServiceDetailsResponseData;
import pl.bralenor.mka.imka.response.schedule.Line;
import pl.bralenor.mka.imka.response.schedule.TransportGroupStop;
import pl.bralenor.mka.imka.response.schedule.TransportItemsItem;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesLineActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import text.StringUtils;

import views.ViewIds;

public final class ScheduleCallback extends Lambda implements Function1 {
    // Selects which of the activity's observers this instance acts as
    public final int type;

    public final SchedulesActivity activity;

    /**
     * Type 1 replaces the favourites shown and stored; any other type drives the search result
     * area and its messages.
     */
    public final void updateSchedules(List it) {
        switch (type) {
            case 1: {
                MultiTypeAdapter2 multiTypeAdapter2 = this.activity.favouritesAdapter;
                // With no favourites adapter, only the view model list is updated. The adapter
                // gets its own copy through toList, separate from the view model list.
                if (multiTypeAdapter2 != null) {
                    multiTypeAdapter2.items.clear();
                    multiTypeAdapter2.items.addAll(CollectionsKt.toList(it));
                    multiTypeAdapter2.notifyDataSetChanged();
                }
                // Clearing before adding keeps the view model's items equal to the new list rather
                // than growing with each update.
                this.activity.getViewModel().items.clear();
                ArrayList items = this.activity.getViewModel().items;
                items.addAll(it);
                // The empty state is re-evaluated only while the query field is empty, so
                // favourites updates do not disturb a typed search.
                if (String.valueOf(((KeyboardEditText) this.activity.getCachedView(ViewIds.edit_query)).getText()).length() == 0) {
                    this.activity.updateEmptyState();
                }
                return;
            }
            default: {
                SchedulesActivity activity = this.activity;
                // A null list is treated the same as an empty one.
                boolean isEmpty = it == null || it.isEmpty();
                View view;
                // No results: the results container is hidden (8 is View.GONE) and the adapter is
                // cleared before the message is chosen.
                if (isEmpty) {
                    ((ConstraintLayout) activity.getCachedView(ViewIds.container)).setVisibility(8);
                    MultiViewTypeAdapter multiViewTypeAdapter = activity.searchResultAdapter;
                    multiViewTypeAdapter.refreshItems(new ArrayList<>());
                    // Blank query: favourites or a prompt are shown instead of a no-results
                    // message, and the method returns early.
                    if (StringUtils.isBlank(String.valueOf(((KeyboardEditText) activity.getCachedView(ViewIds.edit_query)).getText()))) {
                        View hiddenView;
                        // Example: blank query and no stored favourites shows the
                        // set_name_for_schedule_search text and hides favourites; with favourites,
                        // favourites show and the no_data text hides.
                        if (activity.getViewModel().items.isEmpty()) {
                            ((TextView) activity.getCachedView(ViewIds.no_data)).setText(activity.getString(R.string.set_name_for_schedule_search));
                            ((TextView) activity.getCachedView(ViewIds.no_data)).setVisibility(0);
                            hiddenView = (ConstraintLayout) activity.getCachedView(ViewIds.favourites);
                        } else {
                            ((ConstraintLayout) activity.getCachedView(ViewIds.favourites)).setVisibility(0);
                            ((TextView) activity.getCachedView(ViewIds.tv_no_results_msg)).setVisibility(8);
                            hiddenView = (TextView) activity.getCachedView(ViewIds.no_data);
                        }
                        hiddenView.setVisibility(8);
                        return;
                    }
                    ((TextView) activity.getCachedView(ViewIds.tv_no_results_msg)).setVisibility(0);
                    ((TextView) activity.getCachedView(ViewIds.no_data)).setText(activity.getString(R.string.planner_no_results_msg));
                    // Non-blank query with nothing found: the no_data view carries the
                    // planner_no_results_msg text and is made visible below.
                    view = (TextView) activity.getCachedView(ViewIds.no_data);
                } else {
                    MultiViewTypeAdapter multiViewTypeAdapter2 = activity.searchResultAdapter;
                    multiViewTypeAdapter2.refreshItems(it);
                    ((TextView) activity.getCachedView(ViewIds.no_data)).setVisibility(8);
                    ((TextView) activity.getCachedView(ViewIds.tv_no_results_msg)).setVisibility(8);
                    view = (ConstraintLayout) activity.getCachedView(ViewIds.container);
                }
                // Only the view chosen in the branch above becomes visible (0 is View.VISIBLE).
                view.setVisibility(0);
                return;
            }
        }
    }

    /**
     * Returns Unit.INSTANCE on every path; case 1 and default both call updateSchedules, which
     * tells them apart.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (type) {
            case 0: {
                GetTimeTableData data = (GetTimeTableData) p1;
                SchedulesActivity schedulesActivity = this.activity;
                Intent intent = new Intent(schedulesActivity, SchedulesDetailsActivity.class);
                intent.putExtra("time_table", data);
                // Each extra below is null when no favourite is selected; the favourite is read
                // again for every field.
                ScheduleFavourite favourite = schedulesActivity.getViewModel().selectedFavourite;
                intent.putExtra("line_name", favourite != null ? favourite.getNameLine() : null);
                ScheduleFavourite favourite1 = schedulesActivity.getViewModel().selectedFavourite;
                intent.putExtra("direction_name", favourite1 != null ? favourite1.getNameDirection() : null);
                ScheduleFavourite favourite2 = schedulesActivity.getViewModel().selectedFavourite;
                intent.putExtra("stop_name", favourite2 != null ? favourite2.getStopName() : null);
                ScheduleFavourite favourite3 = schedulesActivity.getViewModel().selectedFavourite;
                String iconType = favourite3 != null ? favourite3.getIconType() : null;
                intent.putExtra("icon_type", iconType);
                intent.putExtra("request", schedulesActivity.getViewModel().timetableRequest);
                schedulesActivity.startActivity(intent);
                // The progress bar is released after the next screen has been started.
                this.activity.unBlockUI((RelativeLayout) this.activity.getCachedView(ViewIds.progressbar));
                break;
            }
            case 1:
                updateSchedules((List) p1);
                break;
            case 2: {
                ErrorMsg errorMsg = (ErrorMsg) p1;
                // The error goes to the activity's handler with null as its second argument before
                // the UI is unblocked.
                this.activity.handleError(errorMsg, null);
                this.activity.unBlockUI((RelativeLayout) this.activity.getCachedView(ViewIds.progressbar));
                break;
            }
            case 3: {
                GetTransportServiceDetailsResponseData getTransportServiceDetailsResponseData = (GetTransportServiceDetailsResponseData) p1;
                SchedulesActivity schedulesActivity = this.activity;
                // Unblocks before inspecting the response, so the progress bar is released even
                // when nothing is opened.
                schedulesActivity.unBlockUI((RelativeLayout) schedulesActivity.getCachedView(ViewIds.progressbar));
                // A line takes precedence over a stop. A null response, or one with neither a line
                // nor a stop, opens nothing and shows no message.
                Line line = getTransportServiceDetailsResponseData != null ? getTransportServiceDetailsResponseData.getLine() : null;
                if (line != null) {
                    SchedulesActivity schedulesActivity2 = this.activity;
                    Line line2 = getTransportServiceDetailsResponseData.getLine();
                    Collection routes = line2.getRoutes();
                    // A line with null or empty routes shows the no-data message instead of the
                    // line screen.
                    if (routes != null && !routes.isEmpty()) {
                        Intent intent = new Intent(schedulesActivity2, SchedulesLineActivity.class);
                        intent.putExtra("line", line2);
                        schedulesActivity2.startActivity(intent);
                    } else {
                        schedulesActivity2.showNoDataMessage();
                    }
                } else if ((getTransportServiceDetailsResponseData != null ? getTransportServiceDetailsResponseData.getStop() : null) != null) {
                    SchedulesActivity schedulesActivity3 = this.activity;
                    TransportGroupStop stop2 = getTransportServiceDetailsResponseData.getStop();
                    Collection stopList = stop2 != null ? stop2.getStopList() : null;
                    if (stopList != null && !stopList.isEmpty()) {
                        Intent intent = new Intent(schedulesActivity3, SchedulesStopActivity.class);
                        intent.putExtra("stop", stop2);
                        TransportItemsItem transportItemsItem = schedulesActivity3.getViewModel().transportItem;
                        // The stop id comes from the view model's current transport item and is
                        // null when none is set.
                        Serializable stopId = transportItemsItem != null ? transportItemsItem.getId() : null;
                        intent.putExtra("stop_id", stopId);
                        schedulesActivity3.startActivity(intent);
                    } else {
                        schedulesActivity3.showNoDataMessage();
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                updateSchedules((List) p1);
                break;
        }
        return Unit.INSTANCE;
    }

    public ScheduleCallback(SchedulesActivity schedulesActivity, int i) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.type = i;
        this.activity = schedulesActivity;
    }
}
