/*
 * Handles results delivered to the connection search screen, and kind selects the handler. Kinds 0
 * and 1 take a list. Kind 0 refreshes the empty-result adapter when both the list and that adapter
 * exist, while kind 1 stores the list in the view model and refills the search result adapter from
 * it. Any other kind takes a transport service details response and unblocks the UI. It then opens
 * the line screen for a line that has routes, or the stop screen for a stop that has stops, and
 * shows a no-data message when the found line or stop is empty.
 */
package app.cico;

import pl.bralenor.mka.imka.ui.cico.CICOLineActivity;
import android.content.Intent;
import android.widget.RelativeLayout;

import app.ui.adapter.MultiViewTypeAdapter;
import kotlin.jvm.functions.Function1;
import app.ids.ViewIds;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.viewmodel.CICOFindConnectionViewModel;
import proto.PreconditionsUtil;

import java.util.Collection;
import java.util.List;

import pl.bralenor.mka.imka.response.schedule.GetTransportServiceDetailsResponseData;
import pl.bralenor.mka.imka.response.schedule.Line;
import pl.bralenor.mka.imka.response.schedule.TransportGroupStop;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;
import pl.bralenor.mka.imka.ui.cico.CICOStopActivity;

public final class CICOFindConnectionResultHandler extends Lambda implements Function1 {
    /**
     * 0 refreshes the empty-result list, 1 replaces the search results, and any other value
     * handles a details response.
     */
    public final int kind;
    public final CICOFindConnectionActivity activity;

    public CICOFindConnectionResultHandler(CICOFindConnectionActivity activity, int i) {
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    public final void updateList(List list) {
        CICOFindConnectionActivity current = this.activity;
        switch (this.kind) {
            case 0:
                // A null list leaves the empty-result adapter unchanged instead of clearing it.
                if (list != null) {
                    MultiViewTypeAdapter adapter = current.emptyResultAdapter;
                    if (adapter != null) {
                        adapter.refreshItems(list);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i = CICOFindConnectionActivity.INITIAL_STATE2;
                CICOFindConnectionViewModel viewModel = current.getViewModel();
                // Unlike kind 0, a null list is rejected here; the check reports it under the
                // lambda parameter name "it".
                PreconditionsUtil.checkNotNullWithSuffix(list, "it");
                viewModel.getClass();
                // The view model keeps the list, and the adapter below is refilled from that
                // stored copy of the reference.
                viewModel.connections = list;
                MultiViewTypeAdapter connectionsAdapter = current.searchResultAdapter;
                // A search result adapter that was never assigned raises the lateinit error
                // instead of silently dropping the result.
                if (connectionsAdapter == null) {
                    PreconditionsUtil.throwLateinitError("cicoConnectionsAdapter");
                    throw null;
                }
                List inputList = current.getViewModel().connections;
                PreconditionsUtil.checkNotNullParam(inputList, "inputList");
                ((List) connectionsAdapter.items).clear();
                ((List) connectionsAdapter.items).addAll(inputList);
                // Every row is redrawn because no per-item change is reported.
                connectionsAdapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                updateList((List) obj);
                return Unit.INSTANCE;
            case 1:
                updateList((List) obj);
                return Unit.INSTANCE;
            default:
                GetTransportServiceDetailsResponseData transportServiceDetailsData = (GetTransportServiceDetailsResponseData) obj;
                CICOFindConnectionActivity current = this.activity;
                // The progress overlay is released before the response is inspected, so the UI is
                // unblocked even when the response is null.
                current.unBlockUI((RelativeLayout) current.findCachedView(ViewIds.progressbar));
                Line line = null;
                if (transportServiceDetailsData != null) {
                    line = transportServiceDetailsData.getLine();
                }
                boolean empty = false;
                TransportGroupStop transportGroupStop = null;
                // A line takes precedence: the stop is only read when the response carries no
                // line.
                if (line != null) {
                    CICOFindConnectionActivity host = this.activity;
                    Line foundLine = transportServiceDetailsData.getLine();
                    host.getClass();
                    Collection routes = foundLine.getRoutes();
                    // Null and empty route collections both count as empty, e.g. a line with zero
                    // routes shows the no-data message instead of opening the line screen.
                    if (routes == null || routes.isEmpty()) {
                        empty = true;
                    }
                    if (!empty) {
                        Intent intent = new Intent(host, CICOLineActivity.class);
                        intent.putExtra("line", foundLine);
                        host.startActivity(intent);
                    } else {
                        host.showNoDataMessage();
                    }
                } else {
                    if (transportServiceDetailsData != null) {
                        transportGroupStop = transportServiceDetailsData.getStop();
                    }
                    if (transportGroupStop != null) {
                        CICOFindConnectionActivity host = this.activity;
                        TransportGroupStop stop = transportServiceDetailsData.getStop();
                        host.getClass();
                        Collection stops;
                        if (stop == null) {
                            stops = null;
                        } else {
                            stops = stop.getStopList();
                        }
                        // As with routes, a missing or empty stop list shows the no-data message.
                        if (stops == null || stops.isEmpty()) {
                            empty = true;
                        }
                        if (!empty) {
                            Intent intent = new Intent(host, CICOStopActivity.class);
                            intent.putExtra("stop", stop);
                            intent.putExtra("stop_id", 11L);
                            host.startActivity(intent);
                        } else {
                            host.showNoDataMessage();
                        }
                    }
                }
                // A response with neither a line nor a stop opens nothing and shows nothing beyond
                // unblocking the UI.
                return Unit.INSTANCE;
        }
    }
}
