// Cases of ActivityResultObserver.b (ActivityResultObserver.java) for screens not built yet (the default case is back), moved here
// unchanged with the imports only they use: case 0 (ParkingPaymentActivity, with the bundled Google Pay
// SDK) and the default case (ChangePaymentMethodWizzardActivity). Each goes back into the switch when its
// screen comes in.
import payments.PaymentCallback;
import pl.welrilin.p24lib.google_pay.GooglePayActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity;
import parking.ParkingPaymentViewModel;
import pl.bralenor.mka.imka.response.spp.DataBuy;

            case 0:
                ParkingPaymentActivity parkingPaymentActivity = (ParkingPaymentActivity) this.activity;
                DataBuy dataBuy = (DataBuy) obj;
                int i = ParkingPaymentActivity.DEFAULT_MODE;
                PreconditionsUtil.checkNotNullParam(parkingPaymentActivity, "this$0");
                // The progress bar is released first, so every outcome below, including a null
                // response, leaves the screen usable.
                parkingPaymentActivity.unBlockUI((RelativeLayout) parkingPaymentActivity.findCachedView(ViewIds.progressbar));
                ParkingPaymentViewModel viewModel = parkingPaymentActivity.getViewModel();
                if (dataBuy != null && (payment3 = dataBuy.getPayment()) != null) {
                    token = payment3.getToken();
                } else {
                    token = null;
                }
                // Stored even when null, which clears a reference left from an earlier purchase.
                viewModel.paymentReference = token;
                if (dataBuy != null && (payment2 = dataBuy.getPayment()) != null) {
                    paymentType2 = payment2.getPaymentType();
                } else {
                    paymentType2 = null;
                }
                // A match here needs a payment type read from dataBuy, so dataBuy and its payment
                // are non-null in this branch.
                if (PreconditionsUtil.equalsNullable(paymentType2, "PAY_AND_SAVE")) {
                    // The Google Pay callback is dropped because this purchase continues through
                    // pay-and-save instead.
                    parkingPaymentActivity.googlePayCallback = null;
                    parkingPaymentActivity.openPayAndSave(dataBuy.getPayment(), null, null);
                    return;
                } else if (dataBuy != null && (payment = dataBuy.getPayment()) != null) {
                    paymentType = payment.getPaymentType();
                } else {
                    paymentType = null;
                }
                // Google Pay keeps its callback and receives the token. If no Google Pay flow is
                // pending, the response is ignored.
                if (PreconditionsUtil.equalsNullable(paymentType, "GOOGLE_PAY")) {
                    PaymentCallback paymentCallback = parkingPaymentActivity.googlePayCallback;
                    if (paymentCallback != null) {
                        ((GooglePayActivity) paymentCallback).z2(dataBuy.getPayment().getToken());
                        return;
                    }
                    return;
                } else if (dataBuy != null) {
                    // For any other payment type the callback is cleared and the payment handled
                    // directly. A response without a payment only clears the callback.
                    parkingPaymentActivity.googlePayCallback = null;
                    BuyProduct payment4 = dataBuy.getPayment();
                    if (payment4 != null) {
                        parkingPaymentActivity.handleBuyProductResponse(payment4);
                    }
                    return;
                } else {
                    return;
                }
