/*
 * Routes one delivered value to one of several activities, chosen by kind when the instance is
 * built. Kind 0 handles a parking purchase response: it stores the payment token, then goes to
 * pay-and-save, Google Pay or the generic purchase handler. Kinds 1, 3 and any kind above 4 hide
 * the progress bar and pass a non-null ErrorMsg to the activity's error handler. Kind 4 passes the
 * error on without touching the progress bar. Kind 2 refreshes the vehicle list adapter and the
 * selection flag. The activity passed in must match the kind, because each branch casts it to one
 * concrete activity class.
 */
package app.parking;

import android.widget.RelativeLayout;

import androidx.lifecycle.d0_2;

import app.ui.adapter.MultiTypeAdapter;

import kotlin.collections.CollectionsKt;

import comparators.VehicleComparator;

import parking.ParkingPaymentViewModel;
import parking.VehicleListViewModel;

import payment.PaymentCallback;

import proto.PreconditionsUtil;

import views.ViewIds;

import java.util.Iterator;
import java.util.List;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.response.spp.DataBuy;
import pl.bralenor.mka.imka.response.wizard.BuyProduct;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity;
import pl.bralenor.mka.imka.ui.spp.VehicleListActivity;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionNotificationActivity;
import pl.bralenor.mka.imka.ui.wizard.ChangePaymentMethodWizzardActivity;
import pl.welrilin.p24lib.google_pay.GooglePayActivity;

public final class ActivityResultObserver implements d0_2 {
    // Selects which activity's observer this instance acts as.
    public final int kind;
    /**
     * Cast to a concrete activity inside b; if the type does not match the kind, the first
     * delivery throws ClassCastException.
     */
    public final BasedActivity activity;

    public ActivityResultObserver(BasedActivity basedActivity, int i) {
        this.kind = i;
        this.activity = basedActivity;
    }

    @Override // androidx.lifecycle.d0_2
    public final void b(Object obj) {
        String paymentType;
        BuyProduct payment;
        String paymentType2;
        BuyProduct payment2;
        String token;
        BuyProduct payment3;
        // Each branch hands off to the activity and returns; no state is kept in this object
        // between deliveries.
        switch (this.kind) {
            case 0:
                ParkingPaymentActivity parkingPaymentActivity = (ParkingPaymentActivity) this.activity;
                DataBuy dataBuy = (DataBuy) obj;
                int i = ParkingPaymentActivity.DEFAULT_MODE;
                PreconditionsUtil.checkNotNullParam(parkingPaymentActivity, "this$0");
                // Unblocked before the response is inspected, so the progress bar is hidden even
                // when dataBuy or its payment is null.
                parkingPaymentActivity.unBlockUI((RelativeLayout) parkingPaymentActivity.findCachedView(ViewIds.progressbar));
                ParkingPaymentViewModel viewModel = parkingPaymentActivity.getViewModel();
                if (dataBuy != null && (payment3 = dataBuy.getPayment()) != null) {
                    token = payment3.getToken();
                } else {
                    token = null;
                }
                // Written even when null, so a response without a payment clears any earlier
                // reference.
                viewModel.paymentReference = token;
                if (dataBuy != null && (payment2 = dataBuy.getPayment()) != null) {
                    paymentType2 = payment2.getPaymentType();
                } else {
                    paymentType2 = null;
                }
                // A match here means dataBuy and its payment are both non-null, because a null
                // dataBuy or payment gives a null type; so the dataBuy.getPayment() call below
                // cannot return null.
                if (PreconditionsUtil.equalsNullable(paymentType2, "PAY_AND_SAVE")) {
                    // Dropping the pending Google Pay callback stops a later GOOGLE_PAY response
                    // from being forwarded to a stale payment sheet.
                    parkingPaymentActivity.googlePayCallback = null;
                    parkingPaymentActivity.openPayAndSave(dataBuy.getPayment(), null, null);
                    return;
                } else if (dataBuy != null && (payment = dataBuy.getPayment()) != null) {
                    paymentType = payment.getPaymentType();
                } else {
                    paymentType = null;
                }
                // The token goes to the callback that is already waiting, and the callback is
                // kept; if none is set, the response is ignored.
                if (PreconditionsUtil.equalsNullable(paymentType, "GOOGLE_PAY")) {
                    PaymentCallback paymentCallback = parkingPaymentActivity.googlePayCallback;
                    if (paymentCallback != null) {
                        ((GooglePayActivity) paymentCallback).z2(dataBuy.getPayment().getToken());
                        return;
                    }
                    return;
                } else if (dataBuy != null) {
                    parkingPaymentActivity.googlePayCallback = null;
                    BuyProduct payment4 = dataBuy.getPayment();
                    if (payment4 != null) {
                        parkingPaymentActivity.handleBuyProductResponse(payment4);
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                // Kind 1 only shows an error; a null ErrorMsg just hides the progress bar.
                ParkingZoneActivity parkingZoneActivity = (ParkingZoneActivity) this.activity;
                ErrorMsg errorMsg = (ErrorMsg) obj;
                int i2 = ParkingZoneActivity.DEFAULT_REQUEST;
                PreconditionsUtil.checkNotNullParam(parkingZoneActivity, "this$0");
                parkingZoneActivity.unBlockUI((RelativeLayout) parkingZoneActivity.findCachedViewById(ViewIds.progressbar));
                if (errorMsg != null) {
                    parkingZoneActivity.handleError(errorMsg, null);
                    return;
                }
                return;
            case 2:
                VehicleListActivity vehicleListActivity = (VehicleListActivity) this.activity;
                List list = (List) obj;
                int i3 = VehicleListActivity.NO_RESULT;
                PreconditionsUtil.checkNotNullParam(vehicleListActivity, "this$0");
                VehicleListViewModel vehicleViewModel = vehicleListActivity.getVehicleViewModel();
                // Starts as selected; it is cleared only when a previously chosen vehicle is found
                // again by id.
                boolean z = true;
                if (vehicleViewModel.vehicle != null) {
                    VehiclesItem foundVehicle = null;
                    if (list != null) {
                        Iterator it = list.iterator();
                        // Look for the previously chosen vehicle in the new list
                        while (it.hasNext()) {
                            VehiclesItem next = (VehiclesItem) it.next();
                            Long id = next.getId();
                            VehiclesItem vehiclesItem = vehicleViewModel.vehicle;
                            // Ids are compared with null-aware equality, so a null id in the list
                            // matches a chosen vehicle whose id is also null.
                            if (PreconditionsUtil.equalsNullable(id, vehiclesItem != null ? vehiclesItem.getId() : null)) {
                                foundVehicle = next;
                                break;
                            }
                        }
                    }
                    if (foundVehicle != null) {
                        z = false;
                    }
                }
                // Example: chosen vehicle id 7 and a new list holding id 7 gives false; a list
                // without id 7, or no chosen vehicle at all, gives true.
                vehicleViewModel.selected = z;
                MultiTypeAdapter multiTypeAdapter = vehicleListActivity.vehicleAdapter;
                if (multiTypeAdapter != null) {
                    // The delivered list must not be null, and a vehicleAdapter that was never set
                    // raises a not-initialized error instead of being skipped.
                    PreconditionsUtil.checkNotNullWithSuffix(list, "it");
                    ((List) multiTypeAdapter.lookup).clear();
                    List items = (List) multiTypeAdapter.lookup;
                    if (items.size() > 1) {
                        CollectionsKt.sortWith(items, new VehicleComparator(27));
                    }
                    ((List) multiTypeAdapter.lookup).addAll(list);
                    multiTypeAdapter.notifyDataSetChanged();
                    return;
                } else {
                    PreconditionsUtil.throwLateinitError("vehicleAdapter");
                    throw null;
                }
            case 3:
                ControlTicketActivity controlTicketActivity = (ControlTicketActivity) this.activity;
                ErrorMsg errorMsg2 = (ErrorMsg) obj;
                int i4 = ControlTicketActivity.DEFAULT_PAGE;
                PreconditionsUtil.checkNotNullParam(controlTicketActivity, "this$0");
                controlTicketActivity.unBlockUI((RelativeLayout) controlTicketActivity.findViewById(ViewIds.progressbar));
                if (errorMsg2 != null) {
                    controlTicketActivity.handleError(errorMsg2, null);
                    return;
                }
                return;
            case 4:
                // Unlike the other error branches, kind 4 leaves the progress bar untouched.
                SubscriptionNotificationActivity subscriptionNotificationActivity = (SubscriptionNotificationActivity) this.activity;
                ErrorMsg errorMsg3 = (ErrorMsg) obj;
                int i5 = SubscriptionNotificationActivity.DEFAULT_CODE;
                PreconditionsUtil.checkNotNullParam(subscriptionNotificationActivity, "this$0");
                if (errorMsg3 != null) {
                    subscriptionNotificationActivity.handleError(errorMsg3, null);
                    return;
                }
                return;
            default:
                // Any kind other than 0 to 4 ends up here, so this branch expects a
                // ChangePaymentMethodWizzardActivity.
                ChangePaymentMethodWizzardActivity changePaymentMethodWizzardActivity = (ChangePaymentMethodWizzardActivity) this.activity;
                ErrorMsg errorMsg4 = (ErrorMsg) obj;
                int i6 = ChangePaymentMethodWizzardActivity.DEFAULT_POSITION;
                PreconditionsUtil.checkNotNullParam(changePaymentMethodWizzardActivity, "this$0");
                changePaymentMethodWizzardActivity.unBlockUI((RelativeLayout) changePaymentMethodWizzardActivity.findViewCached(ViewIds.progressbar));
                if (errorMsg4 != null) {
                    changePaymentMethodWizzardActivity.handleError(errorMsg4, null);
                    return;
                }
                return;
        }
    }
}
