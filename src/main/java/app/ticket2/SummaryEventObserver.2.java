// The lines of SummaryEventObserver.b (case 0) that hand a Google Pay reply's token to the payment
// SDK's Google Pay screen (payment.PaymentCallback and GooglePayActivity: the SDK, which needs
// play-services-wallet, is not in the build), with the imports only they use, unchanged; they move
// back into the GOOGLE_PAY branch when the SDK comes in.
import payment.PaymentCallback;

import pl.welrilin.p24lib.google_pay.GooglePayActivity;

                    PaymentCallback paymentCallback = summaryEventActivity.paymentCallback;
                    // With no callback set, a Google Pay result does nothing beyond storing the
                    // token and product.
                    if (paymentCallback != null) {
                        String token = buyProduct.getToken();
                        ((GooglePayActivity) paymentCallback).z2(token);
                    }
