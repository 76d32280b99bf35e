// Cases of ActivityResultObserver.b (ActivityResultObserver.java) for screens not built yet, moved here
// unchanged with the imports only they use: case 0 (ParkingPaymentActivity, with the bundled Google Pay
// SDK) and the default case (ChangePaymentMethodWizzardActivity). Each goes back into the switch when its
// screen comes in.
import payments.PaymentCallback;
import pl.welrilin.p24lib.google_pay.GooglePayActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity;
import pl.bralenor.mka.imka.ui.wizard.ChangePaymentMethodWizzardActivity;
import parking.ParkingPaymentViewModel;
import pl.bralenor.mka.imka.response.spp.DataBuy;

            case 0:
                // (Google Pay parts of case 0; the rest is back in ActivityResultObserver.java)
                if (PAY_AND_SAVE) {
                    parkingPaymentActivity.googlePayCallback = null;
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
                    parkingPaymentActivity.googlePayCallback = null;
            default:
                ChangePaymentMethodWizzardActivity changePaymentMethodWizzardActivity = (ChangePaymentMethodWizzardActivity) this.activity;
                ErrorMsg errorMsg4 = (ErrorMsg) obj;
                int i6 = ChangePaymentMethodWizzardActivity.DEFAULT_POSITION;
                PreconditionsUtil.checkNotNullParam(changePaymentMethodWizzardActivity, "this$0");
                changePaymentMethodWizzardActivity.unBlockUI((RelativeLayout) changePaymentMethodWizzardActivity.findCachedView(ViewIds.progressbar));
                if (errorMsg4 != null) {
                    changePaymentMethodWizzardActivity.handleError(errorMsg4, null);
                    return;
                }
                return;
