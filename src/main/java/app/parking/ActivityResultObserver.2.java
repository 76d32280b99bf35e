// The Google Pay parts of case 0 of ActivityResultObserver.b (ActivityResultObserver.java; the bundled
// Google Pay SDK is not in the build), unchanged with the imports only they use; they go back into
// case 0 when that SDK comes in.
import payments.PaymentCallback;
import pl.welrilin.p24lib.google_pay.GooglePayActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity;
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
