package androidx.lifecycle;

import java.util.List;


import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.planner3.PlannerLastLocationViewModel;
import app.planner3.PlannerSearchViewModel;
import app.ui.adapter.MultiViewTypeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.spp.SppParkedVehiclesWithError;
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity;
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity;
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity;
import android.widget.ProgressBar;
import ids.ViewIds;
import pl.bralenor.mka.imka.ui.wizard.EducationEstablishmentActivity;
import pl.bralenor.mka.imka.response.wizard.EducationalEstablishmentResponse;
import android.content.Intent;
import app.discount.sheet.RalleVexBottomSheet;
import pl.bralenor.mka.imka.response.ticket.TicketLock;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;

import adapter.UserListAdapter;
import android.content.Intent;
import app.planner3.PlannerPreferencesViewModel;
import pl.bralenor.mka.imka.enum_.PlannerTimeOffsetType;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;
import app.users.UsersListFragment;
import app.ui.adapter.MultiTypeAdapter;
import app.users.ProfileFragment;

/**
 * The app's one-argument callbacks merged into one class (filed under this package); kind picks
 * the screen and what it does with the value. Kind 10: the profiles read from the table replace
 * the profile pager's rows. Kind 17: the planner form's search results (see the case). Kind 18:
 * the users read from the table replace the profile editor's list. Kind 20: the active parkings
 * reloaded for
 * ActiveParkingActivity replace its list, and a refusal is shown as the app's message.
 */
public final class w0_2 implements kotlin.jvm.functions.Function1 {
    public final Object target;
    public final int kind;

    public w0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 14: {
                // A tick of the card verification screen's timer: the account's cards are asked
                // for again, and the list that arrives ends the wait (ResultDispatcher kind 3).
                pl.bralenor.mka.imka.ui.WaitingForCardVerificationActivity activity = (pl.bralenor.mka.imka.ui.WaitingForCardVerificationActivity) target;
                app.beacon.WaitingForCardVerificationViewModel viewModel = activity.getViewModel();
                app.vision.MiscUtils.getPaymentCards(viewModel.httpServices, viewModel.authorizeApplication, activity,
                        viewModel.cardVerificationStatus, viewModel.waitingForCardVerificationRepository.paymentCardDao,
                        viewModel.waitingForCardVerificationRepository.sharedPreferences, null, 64);
                return Unit.INSTANCE;
            }
            case 11: {
                // The users read from the table replace the grid's tiles.
                UserListAdapter adapter = ((UsersListFragment) target).adapter;
                adapter.setUsers(value != null ? (List) value : java.util.Collections.emptyList());
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 10: {
                // The profiles read from the table replace the pager's rows.
                MultiTypeAdapter adapter = ((ProfileFragment) target).profileItemAdapter;
                adapter.entries.clear();
                if (value != null) {
                    adapter.entries.addAll((List) value);
                }
                adapter.d();
                return Unit.INSTANCE;
            }
            case 18: {
                // The users read from the table replace the profile editor's list, as its
                // onCreate sets them; a null list keeps the one the list has.
                pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity activity = (pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity) target;
                if (value != null && activity.profileUserAdapter != null) {
                    activity.profileUserAdapter.setOperators((List) value);
                    activity.getViewModel().users = (List) value;
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // The planner form's search came back, its journeys kept in the journeys table:
                // the form opens the results for 1021 with its query, which the results screen
                // reads (and hands back, changed, under the same keys).
                PlannerSummarySimpleActivity activity = (PlannerSummarySimpleActivity) target;
                PlannerPreferencesViewModel state = activity.getPlannerState();
                activity.unBlockUI(activity.findViewCached(pl.bralenor.mka.imka.R.id.progressbar));
                Intent intent = new Intent(activity, pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity.class)
                        .putExtra("startLocation", state.fromLocation)
                        .putExtra("targetLocation", state.toLocation)
                        .putExtra("plannerTimeOption", state.selectedTimeOption)
                        .putExtra("targetLocationAddress", state.toLocation != null ? state.toLocation.getAddress() : null)
                        .putExtra("cal", state.adjustedCalendar)
                        .putExtra("isChange", state.loading)
                        .putExtra("selectedConnectionType", state.connectionType.getValue())
                        .putExtra("avoidTransfers", state.avoidTransfers)
                        .putExtra("minTransferTime", state.maxTransferMinutes)
                        .putStringArrayListExtra("selectedOperatorIds", state.operatorIds)
                        .putStringArrayListExtra("selectedTransportTypeIds", state.defaultTransportTypes)
                        .putExtra("plannerTimeOffsetType", state.timeOffsetType == PlannerTimeOffsetType.DEPARTURE ? 0 : 1);
                activity.startActivityForResult(intent, 1021);
                return Unit.INSTANCE;
            }
            case 27:
                // The planner's last locations whose address holds the typed text, as a live query.
                return ((PlannerLastLocationViewModel) target).plannerRepository.searchLastLocations((String) value);
            case 28:
                return ((PlannerSearchViewModel) target).plannerRepository.searchLastLocations((String) value);
            case 6: {
                // An offer's sheet (RalleVexBottomSheet observes DistributionViewModel.liveData, which
                // ApiCallback kind 7 sets to the lock lockFreeTicket returned): the ticket is held
                // for the user while its videos play on the video screen, whose result reaches the
                // offers screen (RalleVexActivity.onActivityResult). The sheet clears the value to
                // null before it observes, so null is passed over.
                RalleVexBottomSheet sheet = (RalleVexBottomSheet) target;
                TicketLock lock = (TicketLock) value;
                if (lock != null) {
                    if (sheet.presenter != null) {
                        sheet.presenter.dismiss();
                    }
                    Intent intent = new Intent(sheet.requireContext(), VideoActivityExoPlayer.class);
                    intent.putExtra("lock_ticket", lock);
                    sheet.requireActivity().startActivityForResult(intent, 1029);
                    sheet.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // The harvested tickets as the database holds them (HarvestedTicketsViewModel's
                // harvestedLiveData): the pager shows them, and when the screen was opened to go to
                // the last one ("go_to_last", a ticket just taken) it turns to it once.
                RalleVexHarvestedActivity activity = (RalleVexHarvestedActivity) target;
                List tickets = (List) value;
                if (tickets != null) {
                    List items = activity.ralleVexHarvestedAdapter.getItems();
                    items.clear();
                    items.addAll(tickets);
                    activity.ralleVexHarvestedAdapter.notifyDataSetChanged();
                    if (activity.getViewModel().loading && !tickets.isEmpty()) {
                        activity.getViewModel().loading = false;
                        activity.viewPager2.setCurrentItem(tickets.size() - 1, false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                // The answer to the enable-profiles request of the speed-up screen. Code 0 means
                // profiles are on: the profile settings open, and their result (1003) leads on to
                // the wizard. Any other code is shown as the app's message.
                SpeedUpTicketPurchaseActivity activity = (SpeedUpTicketPurchaseActivity) target;
                ErrorMsg error = (ErrorMsg) value;
                activity.getViewModel().profilesEnabling = false;
                activity.unBlockUI((ProgressBar) activity.findCachedView(ViewIds.progress_bar));
                if (error != null) {
                    if (error.getCode() == 0) {
                        activity.startActivityForResult(new Intent(activity, ProfileSettingsActivity.class), 1003);
                    } else {
                        activity.handleError(error, null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                // The organizer and operator the operator-type screen was opened for, read from
                // the table: the screen's view model holds it for the steps its pages ask next.
                ((pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity) target).getViewModel().organizatorAndOperator =
                        (pl.bralenor.mka.imka.entity.OrganizatorAndOperator) value;
                if (value != null) {
                    ((pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity) target).showPages();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // The establishments the school search found: they replace the list; the count
                // header shows when some were found, the too-many notice when the reply holds
                // fewer than it counted.
                EducationEstablishmentActivity activity = (EducationEstablishmentActivity) target;
                EducationalEstablishmentResponse found = (EducationalEstablishmentResponse) value;
                activity.unBlockUI(activity.findCachedView(R.id.progressbar));
                if (found != null) {
                    List establishments = found.getEducationalEstablishments() != null ? found.getEducationalEstablishments() : new java.util.ArrayList();
                    activity.stepAdapter.items.clear();
                    activity.stepAdapter.items.addAll(establishments);
                    activity.stepAdapter.notifyDataSetChanged();
                    activity.findCachedView(R.id.search_results).setVisibility(establishments.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
                    activity.findCachedView(R.id.too_many_search_results_view).setVisibility(
                            found.getCount() > establishments.size() ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                return Unit.INSTANCE;
            }
            default: {
                ActiveParkingActivity activity = (ActiveParkingActivity) target;
                SppParkedVehiclesWithError parked = (SppParkedVehiclesWithError) value;
                activity.unBlockUI(null);
                ((SwipeRefreshLayout) activity._$_findCachedViewById(R.id.swipe_refresh_layout)).setRefreshing(false);
                if (parked != null) {
                    ErrorMsg error = parked.getErrorMsg();
                    List list = parked.getParkingActiveList();
                    if (list != null) {
                        List items = (List) activity.parkedVehicleAdapter.items;
                        items.clear();
                        items.addAll(list);
                        activity.parkedVehicleAdapter.notifyDataSetChanged();
                    }
                    if (error != null && error.getCode() != 0) {
                        activity.handleError(error, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
