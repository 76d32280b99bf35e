/*
 * Runs one click reaction, chosen by caseId, whenever a() is invoked; a() calls dispatch in every
 * case and then returns Unit. Each instance captures a target, usually a view holder whose
 * listener field is read, and an item, usually the bound data object. dispatch casts both to the
 * types its branch expects, so a mismatched pair throws ClassCastException. Many branches simply
 * hand the item to the listener when it is non-null. Others do more: launching the operator
 * wizard, sending a payment step request, opening a map, or refreshing a time option list.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;
import app.vision.RequestHelpers;
import kotlin.collections.CollectionsKt;
import views.ViewIds;
import app.beacon.PaymentMethodsViewModel;
import pl.bralenor.mka.imka.entity.OrganizatorPKT;
import pl.bralenor.mka.imka.entity.OrganizatorPKTAndOperator;
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import android.net.Uri;
import android.app.Dialog;
import app.dialog.InfoDialog;
import pl.bralenor.mka.imka.entity.parking.ParkingAndParkingStats;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.WaitingPayment;
import pl.bralenor.mka.imka.entity.PurchaseHistory;
import pl.bralenor.mka.imka.entity.TicketFreePackage;
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;
import android.content.Context;

import proto.pb_2;
import app.transport.stops.CicoOrganizerHolder;
import app.transport.stops.CicoOrganizerListener;
import app.cico.sheets.OperatorsSheet;
import app.cico.sheets.StatisticsModeListener;
import history.CicoStatisticsViewModel;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import app.planner3.PlannerJourneyViewModel;
import app.planner2.ClickableViewHolder;
import app.planner2.PlannerTimeOptionListener;
import app.discount.sheet.PlannerTimeBottomSheet;
import app.ui.DateUtils;

import lh.i_2;
import kh.a_2;

import app.planner2.LastLocationListener;
import app.planner2.LocationClickListener;
import app.planner2.OnLastLocationSelectedListener;
import app.planner2.PlannerAddLocationHolder;
import app.planner2.PlannerSavedLocationHolder;
import app.planner2.SavedLocationIconHolder;
import app.planner2.SavedLocationIconListener;
import pl.bralenor.mka.imka.entity.SavedLocationIconItem;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import app.planner2.LocationMarkerViewHolder;
import app.planner2.LocationViewHolder;
import app.planner2.LocationViewHolder2;
import app.schedule.adapter.TransportItemAltViewHolder;
import app.schedule.adapter.TransportItemListener;
import app.schedule.adapter.TransportItemViewHolder;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption;
import pl.bralenor.mka.imka.response.planner.LocationsItem;
import pl.bralenor.mka.imka.response.schedule.TransportItemsItem;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.ui.wizard.ChangePaymentMethodWizzardActivity;
import android.content.Intent;
import adapter.AdapterListener;
import network.NetworkChecker;
import app.stops.wizard.CdmWizardViewModel;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.OrganizatorAndOperator;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;

public final class ItemClickAction extends i_2 implements a_2
{
    /**
     * Selects the branch in dispatch; 14 to 17, 19, 27 and any value below 0 or above 28 have no
     * arm of their own and reach the default branch.
     */
    public final int caseId;
    /**
     * Usually the view holder whose listener is read; in case 2 it is the Discount and in case 5
     * the ParkingAndParkingStats.
     */
    public final Object target;
    /**
     * The clicked data object for most branches; in case 2 it is the DiscountViewHolder2 and in
     * case 5 the Context used to start the map.
     */
    public final Object item;

    @Override
    public final Object a()
    {
        // Every arm, default included, calls dispatch, so the branch choice really happens inside
        // dispatch.
        switch (caseId) {
            case 0: dispatch(); break;
            case 1: dispatch(); break;
            case 2: dispatch(); break;
            case 3: dispatch(); break;
            case 4: dispatch(); break;
            case 5: dispatch(); break;
            case 6: dispatch(); break;
            case 7: dispatch(); break;
            case 8: dispatch(); break;
            case 9: dispatch(); break;
            case 10: dispatch(); break;
            case 11: dispatch(); break;
            case 12: dispatch(); break;
            case 13: dispatch(); break;
            case 14: dispatch(); break;
            case 15: dispatch(); break;
            case 16: dispatch(); break;
            case 17: dispatch(); break;
            case 18: dispatch(); break;
            case 19: dispatch(); break;
            case 20: dispatch(); break;
            case 21: dispatch(); break;
            case 22: dispatch(); break;
            case 23: dispatch(); break;
            case 24: dispatch(); break;
            case 25: dispatch(); break;
            case 26: dispatch(); break;
            case 27: dispatch(); break;
            case 28: dispatch(); break;
            default: dispatch(); break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void dispatch()
    {
        int selectedCase = caseId;

        // Set only in case 5: true once a map activity was started, false when none resolves. It
        // stays null when longitude is missing, which suppresses the dialog.
        Boolean assignedBoolean = null;
        // Never assigned, so wherever it serves as a fallback the resulting extra or value is
        // null.
        String customString = null;
        // Filled only in case 26 from the journey view model; stays null when the sheet has no
        // view model.
        ArrayList<PlannerTimeOption> listOfPlannerTimeOptions = null;

        switch (selectedCase)
        {
            // Cases 0 and 1 behave the same for two holder types. The step item goes to the
            // payment wizard activity, and a listener of any other class makes the cast throw.
            case 0:
            {
                // A null listener means the click is silently dropped.
                PaymentItemListener listener = ((ListenerViewHolder) target).listener;
                if (listener != null) {
                    CDMWizzardStepItemResponse stepItem = (CDMWizzardStepItemResponse) item;
                    ((ChangePaymentMethodWizzardActivity) listener).onPaymentItemSelected(stepItem);
                }
                break;
            }
            case 1:
            {
                PaymentItemListener listener = ((PaymentMethodHolder) target).listener;
                if (listener != null) {
                    CDMWizzardStepItemResponse stepItem = (CDMWizzardStepItemResponse) item;
                    ((ChangePaymentMethodWizzardActivity) listener).onPaymentItemSelected(stepItem);
                }
                break;
            }
            // Target and item swap roles here: target is the Discount and item is the holder.
            case 2:
            {
                Discount discount = (Discount) target;
                // The description dialog is shown with the holder's item view context.
                Context context = ((DiscountViewHolder2) item).itemView.getContext();
                pb_2.j(context, "itemView.context");
                discount.displayDescriptionDialog(context);
                break;
            }
            // Starts the operator type selection screen for the chosen organizer, but only when
            // the network check passes; offline, the click does nothing.
            case 3:
            {
                AdapterListener listener = ((OperatorHolder) target).listener;
                if (listener != null) {
                    OrganizatorAndOperator organizatorAndOperator = (OrganizatorAndOperator) item;
                    ShoppingWizardActivity activity = (ShoppingWizardActivity) listener;
                    pb_2.k(organizatorAndOperator, "organizatorAndOperator");
                    if (NetworkChecker.isNetworkAvailable(activity, false, false, 6))
                    {
                        // This window flag is set before the view model is rebuilt and cleared
                        // again right after startActivity, bracketing the launch.
                        activity.getWindow().setFlags(16, 16);
                        // Clearing first leaves operatorSteps with exactly the one OPERATOR step
                        // added below, even after earlier clicks.
                        activity.getViewModel$aplication__notHuaweiRelease().operatorSteps.clear();
                        ArrayList<StepValue> operatorSteps = activity.getViewModel$aplication__notHuaweiRelease().operatorSteps;
                        String operatorName = activity.getViewModel$aplication__notHuaweiRelease().operatorName;
                        Organizator organizator = organizatorAndOperator.getOrganizator();
                        String label = organizator != null ? organizator.getLabel() : null;
                        operatorSteps.add(new StepValue("OPERATOR", operatorName, label, null, null, null, null, null, null, null, null));
                        CdmWizardViewModel viewModel = activity.getViewModel$aplication__notHuaweiRelease();
                        viewModel.getClass();
                        // A fresh list replaces updatedStepItems, so the history sent in the
                        // intent holds only this organizer's response. That entry is null when the
                        // organizer is missing.
                        viewModel.updatedStepItems = new ArrayList();
                        ArrayList<CDMWizzardStepResponse> stepItems = activity.getViewModel$aplication__notHuaweiRelease().updatedStepItems;
                        Organizator organizator2 = organizatorAndOperator.getOrganizator();
                        stepItems.add(organizator2 != null ? organizator2.getResponse() : null);
                        Intent intent = new Intent(activity, OperatorTypeSelectionActivity.class);
                        // The extras carry the operators item id, the organizer value (null
                        // without an organizer), and the two lists built just above.
                        intent.putExtra("operator_id", organizatorAndOperator.getOperatorsItem().getId());
                        intent.putExtra("wallet_id", organizatorAndOperator.getOperatorsItem().getId());
                        Organizator organizator3 = organizatorAndOperator.getOrganizator();
                        intent.putExtra("operator_value", organizator3 != null ? organizator3.getValue() : customString);
                        intent.putParcelableArrayListExtra("steps", activity.getViewModel$aplication__notHuaweiRelease().operatorSteps);
                        intent.putParcelableArrayListExtra("historyResponse", activity.getViewModel$aplication__notHuaweiRelease().updatedStepItems);
                        activity.startActivity(intent);
                        activity.getWindow().clearFlags(16);
                    }
                }
                break;
            }
            // When the network is available, this blocks the UI behind the progress bar, records
            // the chosen organizer in the payment view model, and sends a PKT next-step request.
            // Offline, nothing happens.
            case 4:
            {
                adapter.OrganizerInteraction listener = ((ListenerViewHolder2) target).listener;
                if (listener != null) {
                    OrganizatorPKTAndOperator organizatorAndOperator = (OrganizatorPKTAndOperator) item;
                    PaymentMethodsActivity activity = (PaymentMethodsActivity) listener;
                    pb_2.k(organizatorAndOperator, "organizatorAndOperator");
                    if (NetworkChecker.isNetworkAvailable(activity, false, false, 6)) {
                        activity.blockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
                        PaymentMethodsViewModel viewModel = activity.getPaymentViewModel();
                        viewModel.getClass();
                        viewModel.selectedOrganizator = organizatorAndOperator;
                        // The step list starts empty. The request wraps one CDMOperatorSteps
                        // holding it and the organizer value, which is null when there is no
                        // organizer.
                        ArrayList steps = new ArrayList();
                        OrganizatorPKT organizator = organizatorAndOperator.getOrganizator();
                        String value = organizator != null ? organizator.getValue() : customString;
                        ArrayList<CDMOperatorSteps> listOfCDMOperatorSteps = CollectionsKt.arrayListOf(new CDMOperatorSteps[]{new CDMOperatorSteps(steps, null, value, null, null, 26, null)});
                        TransactionType transactionType = TransactionType.PKT;
                        CDMWizzardNextStepRequest request = new CDMWizzardNextStepRequest(transactionType, listOfCDMOperatorSteps, null, null, 12, null);
                        // The request is kept on the view model as well as being passed to
                        // goNextStep, together with the view model's live data and error holder.
                        viewModel.nextStepRequest4 = request;
                        RequestHelpers.goNextStep(viewModel.httpServices6, viewModel.authorizeApplication, request, activity,
                                viewModel.paymentsLiveData, viewModel.errorMsg);
                    }
                }
                break;
            }
            // Opens the parking location in a map app. A null latitude skips everything, and
            // non-numeric coordinates make parseDouble throw NumberFormatException.
            case 5:
            {
                String latitude = ((ParkingAndParkingStats) target).getParkAndRide().getLatitude();
                if (latitude != null) {
                    double latitudeAsDouble = Double.parseDouble(latitude);
                    ParkingAndParkingStats parking = (ParkingAndParkingStats) target;
                    Context context2 = (Context) item;
                    String longitude = parking.getParkAndRide().getLongitude();
                    if (longitude != null) {
                        double longitudeAsDouble = Double.parseDouble(longitude);
                        String parkingName = parking.getParkAndRide().getParkingName();
                        pb_2.k(context2, "context");
                        String geoUriString;
                        // The real point is used only when both coordinates are positive, and then
                        // the label is prefixed with them. Example: latitude 52.2, longitude 21.0
                        // and name P1 give geo:52.2,21.0?q= plus the encoded 52.2,21.0(P1), then
                        // &z=10. Otherwise the point is geo:0,0 and the query is just the encoded
                        // name.
                        if (longitudeAsDouble > 0 && latitudeAsDouble > 0) {
                            geoUriString = "geo:" + latitudeAsDouble + "," + longitudeAsDouble;
                            parkingName = latitudeAsDouble + "," + longitudeAsDouble + "(" + parkingName + ")";
                        } else {
                            geoUriString = "geo:" + 0 + "," + 0;
                        }
                        // Uri.encode escapes the name and label so spaces, commas and parentheses
                        // cannot break the query string.
                        String labelUriString = geoUriString + "?q=" + Uri.encode(parkingName) + "&z=10";
                        Uri location = Uri.parse(labelUriString);
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);

                        // resolveActivity returns null when no installed app handles the geo
                        // intent. That is recorded as false so the info dialog appears, rather
                        // than startActivity failing for lack of a handler.
                        if (mapIntent.resolveActivity(context2.getPackageManager()) != null) {
                            context2.startActivity(mapIntent);
                            assignedBoolean = true;
                        } else {
                            assignedBoolean = false;
                        }
                    }
                    // When longitude was null no intent was tried, the flag stays null, and no
                    // dialog is shown.
                    if (assignedBoolean != null && !assignedBoolean) {
                        String title = context2.getString(R.string.missing_map_app);
                        pb_2.j(title, "context.getString(R.string.missing_map_app)");
                        String text = context2.getString(R.string.install_map_app);
                        pb_2.j(text, "context.getString(\n     \u2026                        )");
                        Dialog dialog = new InfoDialog(context2, title, text, null, null, true, 24);
                        // The back key cannot dismiss this dialog.
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
                break;
            }
            // Opens payment settings for the tapped card, tagged with the PAYMENT_CARD_ prefix;
            // the listener must be a PaymentMethodsActivity.
            case 6:
            {
                adapter.PaymentCardInteraction listener = ((ValueViewHolder) target).listener;
                if (listener != null) {
                    PaymentCard paymentCard = (PaymentCard) item;
                    PaymentMethodsActivity activity = (PaymentMethodsActivity) listener;
                    pb_2.k(paymentCard, "paymentCard");
                    activity.openPaymentSettings(paymentCard, "PAYMENT_CARD_");
                }
                break;
            }
            // Cases 7 to 9 differ only in holder type; each opens purchase details through
            // PurchaseHistoryActivity.
            case 7:
            {
                ItemInteraction listener = ((PaymentInteractionHolder)target).interaction;
                if (listener != null) {
                    PurchaseHistory purchaseHistory = (PurchaseHistory) item;
                    ((PurchaseHistoryActivity) listener).openDetails(purchaseHistory);
                }
                break;
            }
            case 8:
            {
                ItemInteraction listener = ((SponsorInteractionHolder) target).interaction;
                if (listener != null) {
                    PurchaseHistory purchaseHistory = (PurchaseHistory) item;
                    ((PurchaseHistoryActivity) listener).openDetails(purchaseHistory);
                }
                break;
            }
            case 9:
            {
                ItemInteraction listener = ((DiscountInteractionHolder) target).interaction;
                if (listener != null) {
                    PurchaseHistory purchaseHistory = (PurchaseHistory) item;
                    ((PurchaseHistoryActivity) listener).openDetails(purchaseHistory);
                }
                break;
            }
            case 10:
            {
                ActionViewHolder actionHandler = (ActionViewHolder) target;
                if (actionHandler.listener != null) {
                    TicketFreePackage freePackage = (TicketFreePackage) item;
                    pb_2.k(freePackage, "item");
                }
                break;
            }
            case 11:
            {
                ClickViewHolder clickHandler = (ClickViewHolder) target;
                if (clickHandler.listener != null) {
                    TicketFreePackage freePackage = (TicketFreePackage) item;
                    pb_2.k(freePackage, "item");
                }
                break;
            }
            case 12:
            {
                ScheduleInteractionHolder interactionHandler = (ScheduleInteractionHolder) target;
                if (interactionHandler.interaction != null) {
                    WaitingPayment waitingPayment = (WaitingPayment) item;
                    pb_2.k(waitingPayment, "waitingPayment");
                }
                break;
            }
            case 13:
            {
                MinutesInteractionHolder interactionHandler = (MinutesInteractionHolder) target;
                if (interactionHandler.interaction != null) {
                    WaitingPayment waitingPayment = (WaitingPayment) item;
                    pb_2.k(waitingPayment, "waitingPayment");
                }
                break;
            }
            // When the sheet has a host, the operator becomes the statistics view model's
            // selection; m0 is then called on the sheet either way.
            case 18:
            {
                CicoOrganizerHolder holder = (CicoOrganizerHolder) target;
                OperatorsItem operator = (OperatorsItem) item;
                CicoOrganizerListener listener = holder.listener;
                if (listener != null) {
                    OperatorsSheet sheet = (OperatorsSheet) listener;
                    pb_2.k(operator, "operator");
                    StatisticsModeListener modeListener = sheet.host;
                    if (modeListener != null) {
                        // The host must be a CICOStatisticsActivity or the cast throws.
                        CicoStatisticsViewModel statisticsViewModel = ((CICOStatisticsActivity) modeListener).getViewModel();
                        statisticsViewModel.getClass();
                        statisticsViewModel.selectedOperator = operator;
                    }
                    sheet.m0();
                }
                break;
            }
            // Cases 20 and 21 send the same last-location callback from two holder layouts.
            case 20:
            {
                LastLocationListener listener4 = ((LocationViewHolder)target).listener;
                if (listener4 != null) {
                    PlannerLastLocation plannerLastLocation = (PlannerLastLocation) item;
                    listener4.onLastLocationSelected(plannerLastLocation);
                }
                break;
            }
            case 21:
            {
                LastLocationListener listener4 = ((LocationMarkerViewHolder)target).listener;
                if (listener4 != null) {
                    PlannerLastLocation plannerLastLocation = (PlannerLastLocation) item;
                    listener4.onLastLocationSelected(plannerLastLocation);
                }
                break;
            }
            // The tapped search result goes straight to the location click listener.
            case 22:
            {
                LocationClickListener listener6 = ((LocationViewHolder2)target).listener;
                if (listener6 != null) {
                    LocationsItem locationsItem = (LocationsItem) item;
                    listener6.onLocationClick(locationsItem);
                }
                break;
            }
            // Cases 23 and 24 both report a saved location to PlannerFindLocationExActivity; the
            // add-location holder reuses the same callback.
            case 23:
            {
                OnLastLocationSelectedListener listener8 = ((PlannerSavedLocationHolder)target).listener;
                if (listener8 != null) {
                    PlannerSavedLocation plannerSavedLocation = (PlannerSavedLocation) item;
                    ((PlannerFindLocationExActivity) listener8).onSavedLocationSelected(plannerSavedLocation);
                }
                break;
            }
            case 24:
            {
                OnLastLocationSelectedListener listener8 = ((PlannerAddLocationHolder)target).listener;
                if (listener8 != null) {
                    PlannerSavedLocation plannerSavedLocation = (PlannerSavedLocation) item;
                    ((PlannerFindLocationExActivity) listener8).onSavedLocationSelected(plannerSavedLocation);
                }
                break;
            }
            case 25:
            {
                SavedLocationIconListener listener10 = ((SavedLocationIconHolder)target).listener;
                if (listener10 != null) {
                    SavedLocationIconItem savedLocationIconItem = (SavedLocationIconItem) item;
                    // Only the icon type, not the whole item, reaches the listener.
                    listener10.onIconSelected(savedLocationIconItem.getIconType());
                }
                break;
            }
            // Rebuilds the sheet's option list from the view model, then applies the chosen option
            // according to its id.
            case 26:
            {
                PlannerTimeOptionListener listener12 = ((ClickableViewHolder)target).listener;
                if (listener12 != null) {
                    PlannerTimeOption plannerTimeOption = (PlannerTimeOption) item;
                    PlannerTimeBottomSheet sheet = (PlannerTimeBottomSheet) listener12;
                    pb_2.k(plannerTimeOption, "plannerTimeOption");
                    MultiTypeAdapter2 adapter = sheet.adapter;
                    if (adapter != null) {
                        PlannerJourneyViewModel journeyViewModel = sheet.viewModel;
                        if (journeyViewModel != null) {
                            listOfPlannerTimeOptions = journeyViewModel.getTimeOptions();
                        }
                        pb_2.g(listOfPlannerTimeOptions);
                        // The list is replaced wholesale, and notifyDataSetChanged redraws every
                        // row because no changed range is tracked.
                        adapter.items.clear();
                        adapter.items.addAll(listOfPlannerTimeOptions);
                        adapter.notifyDataSetChanged();
                    }
                    // Id 0 also stamps the option with the current time converted by
                    // toWarsawCalendar. Id 4 only opens the date picker and returns early. Any
                    // other id is just selected in the view model.
                    switch (plannerTimeOption.getId())
                    {
                        case 0: {
                            PlannerJourneyViewModel journeyViewModel = sheet.viewModel;
                            if (journeyViewModel != null) {
                                journeyViewModel.selectOptionById(plannerTimeOption.getId());
                            }
                            Calendar calendar = Calendar.getInstance();
                            pb_2.j(calendar, "getInstance()");
                            plannerTimeOption.setCalendar(DateUtils.toWarsawCalendar(calendar));
                            break;
                        }
                        case 4: {
                            sheet.showDatePicker();
                            // Returning here skips the assignment below, so the sheet's
                            // selectedOption keeps its previous value while the picker is open.
                            return;
                        }
                        default:
                            PlannerJourneyViewModel journeyViewModel = sheet.viewModel;
                            if (journeyViewModel != null) {
                                journeyViewModel.selectOptionById(plannerTimeOption.getId());
                            }
                            break;
                    }
                    // Reached for every option id except 4.
                    sheet.selectedOption = plannerTimeOption;
                }
                break;
            }
            // Case 28 and the default branch forward a TransportItemsItem from the two transport
            // row layouts.
            case 28:
            {
                TransportItemListener listener14 = ((TransportItemViewHolder)target).listener;
                if (listener14 != null) {
                    TransportItemsItem transportItem = (TransportItemsItem) item;
                    listener14.onItemSelected(transportItem);
                }
                break;
            }
            // Also reached by every case id without its own arm; a target that is not a
            // TransportItemAltViewHolder throws ClassCastException.
            default: {
                TransportItemListener transportItemListener = ((TransportItemAltViewHolder) target).listener;
                if (transportItemListener != null) {
                    TransportItemsItem transportItem = (TransportItemsItem) item;
                    transportItemListener.onItemSelected(transportItem);
                }
                break;
            }
        }
    }

    /**
     * Arguments come in the order target, caseId, item, which differs from the field order.
     */
    public ItemClickAction(Object target, int caseId, Object item)
    {
        super(0);
        this.caseId = caseId;
        this.target = target;
        this.item = item;
    }
}
