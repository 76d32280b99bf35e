/*
 * Runs lazy actions for the parking payment screen, chosen by kind. Kind 0 creates the screen's
 * view model tied to the activity. Kind 1 opens the payment type chooser. Kind 2 starts a payment
 * with the chosen method: Google Pay, a PIN prompt, or a direct purchase. Any other kind closes
 * the screen. invoke sends every kind except 0 through runPaymentAction, which switches on the
 * same kind again.
 */
package app.parking;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import parking.ParkingPaymentViewModel;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.response.spp.Parking;
import pl.bralenor.mka.imka.response.spp.SppParking;
import pl.bralenor.mka.imka.response.spp.SppTariffsItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity;

import text.StringUtils;

public final class ParkingPaymentStarter extends Lambda implements Function0 {
    // Selects which payment action this instance runs.
    public final int kind;
    public final ParkingPaymentActivity activity;

    public ParkingPaymentStarter(ParkingPaymentActivity parkingPaymentActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = parkingPaymentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ParkingPaymentViewModel) new ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(ParkingPaymentViewModel.class);
            case 1:
                runPaymentAction();
                return Unit.INSTANCE;
            case 2:
                runPaymentAction();
                return Unit.INSTANCE;
            default:
                runPaymentAction();
                return Unit.INSTANCE;
        }
    }

    public final void runPaymentAction() {
        SppParking sppParkingResponse;
        switch (this.kind) {
            case 1:
                ParkingPaymentActivity parkingPaymentActivity = this.activity;
                int i = ParkingPaymentActivity.DEFAULT_MODE;
                parkingPaymentActivity.openPaymentTypeChooser();
                return;
            case 2:
                ParkingPaymentActivity parkingPaymentActivity2 = this.activity;
                int i2 = ParkingPaymentActivity.DEFAULT_MODE;
                // With no payment type chosen, kind 2 acts like kind 1 and asks for one first.
                if (parkingPaymentActivity2.getViewModel().paymentType == null) {
                    parkingPaymentActivity2.openPaymentTypeChooser();
                } else {
                    PaymentType paymentType = parkingPaymentActivity2.getViewModel().paymentType;
                    PreconditionsUtil.checkNotNull(paymentType);
                    // The Google Pay path needs the parking cost, the merchant id and the tariff
                    // currency; if any is null, the checks below throw.
                    if (PreconditionsUtil.equalsNullable(paymentType.getValue(), "GOOGLE_PAY_")) {
                        Parking parking = parkingPaymentActivity2.getViewModel().parking;
                        Double d = null;
                        if (parking != null && (sppParkingResponse = parking.getSppParkingResponse()) != null) {
                            d = sppParkingResponse.getRealCost();
                        }
                        PreconditionsUtil.checkNotNull(d);
                        // Amount in the smallest currency unit
                        int parseDouble = (int) (Double.parseDouble(StringUtils.replace(String.valueOf(d.doubleValue()), ",", ".")) * 100);
                        PaymentType paymentType2 = parkingPaymentActivity2.getViewModel().paymentType;
                        PreconditionsUtil.checkNotNull(paymentType2);
                        String merchantId = paymentType2.getMerchantId();
                        PreconditionsUtil.checkNotNull(merchantId);
                        SppTariffsItem sppTariffsItem = parkingPaymentActivity2.getViewModel().tariff;
                        PreconditionsUtil.checkNotNull(sppTariffsItem);
                        String currency = sppTariffsItem.getCurrency();
                        PreconditionsUtil.checkNotNull(currency);
                        // The activity is passed as the result callback, so the Google Pay outcome
                        // comes back to it.
                        parkingPaymentActivity2.startGooglePay(merchantId, parseDouble, currency, parkingPaymentActivity2);
                        return;
                    }
                    PaymentType paymentType3 = parkingPaymentActivity2.getViewModel().paymentType;
                    PreconditionsUtil.checkNotNull(paymentType3);
                    // For every other payment type the PIN is requested first when the type asks
                    // for one; the activity receives the result of the PIN prompt.
                    if (paymentType3.getPinRequired()) {
                        BasedActivity.requestPin(parkingPaymentActivity2, parkingPaymentActivity2.getViewModel().authorizeApplication, parkingPaymentActivity2, parkingPaymentActivity2);
                        return;
                    } else {
                        // Without a PIN the purchase is sent straight away with default arguments.
                        ParkingPaymentActivity.submitBuySpp$default(parkingPaymentActivity2, null, null, null, 7);
                        return;
                    }
                }
                return;
            default:
                // Kind 3 and any higher kind just close the screen.
                this.activity.finish();
                return;
        }
    }
}
