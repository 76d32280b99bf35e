/*
 * Handles the value delivered to b() on the order summary screen; the id fixed at construction
 * says what that value is. For id 0 it is a BuyProduct, and for any other id it is an ErrorMsg.
 * Both paths first unblock the UI behind the progress bar. For a purchase, the token and the
 * product are stored in the view model, and the product then goes down one of three payment paths
 * chosen by its payment type.
 */
package app.ticket2;

import android.widget.RelativeLayout;

import androidx.lifecycle.d0_2;

import proto.pb_2;

import payment.PaymentCallback;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.wizard.BuyProduct;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.event.SummaryEventActivity;
import pl.welrilin.p24lib.google_pay.GooglePayActivity;

import res.ViewIds;

// Id 0 handles the purchase result; other ids handle the purchase error.
public final class SummaryEventObserver implements d0_2 {

    public final int id;

    public final SummaryEventActivity activity;

    public SummaryEventObserver(SummaryEventActivity summaryEventActivity, int i) {
        this.id = i;
        this.activity = summaryEventActivity;
    }

    @Override
    public final void b(Object obj) {
        int i = this.id;
        SummaryEventActivity summaryEventActivity = this.activity;
        switch (i) {
            case 0:
                BuyProduct buyProduct = (BuyProduct) obj;
                int i2 = SummaryEventActivity.DEFAULT_FLAGS;
                summaryEventActivity.unBlockUI((RelativeLayout) summaryEventActivity.findCachedView(ViewIds.progressbar));
                // Both fields are set even when buyProduct is null, so a null result clears the
                // token and product left by an earlier one.
                summaryEventActivity.getViewModel().transactionToken = buyProduct != null ? buyProduct.getToken() : null;
                summaryEventActivity.getViewModel().buyProduct = buyProduct;
                // The paths are tried in order: PAY_AND_SAVE first, GOOGLE_PAY second, and
                // startPayment last. The last path is skipped for a null product.
                if (pb_2.c(buyProduct != null ? buyProduct.getPaymentType() : null, "PAY_AND_SAVE")) {
                    summaryEventActivity.openPayAndSave(buyProduct, null, summaryEventActivity.getViewModel().buyTicketRequest);
                } else if (pb_2.c(buyProduct != null ? buyProduct.getPaymentType() : null, "GOOGLE_PAY")) {
                    PaymentCallback paymentCallback = summaryEventActivity.googlePayCallback;
                    // With no googlePayCallback set, this branch does nothing beyond the
                    // unblocking and storing done above.
                    if (paymentCallback != null) {
                        String token = buyProduct.getToken();
                        ((GooglePayActivity) paymentCallback).z2(token);
                    }
                } else if (buyProduct != null) {
                    summaryEventActivity.startPayment(buyProduct);
                }
                return;
            default:
                ErrorMsg errorMsg = (ErrorMsg) obj;
                int i3 = SummaryEventActivity.DEFAULT_FLAGS;
                // The UI is unblocked before handleError runs, in the same order as the success
                // path.
                summaryEventActivity.unBlockUI((RelativeLayout) summaryEventActivity.findCachedView(ViewIds.progressbar));
                pb_2.j(errorMsg, "errorMsg");
                summaryEventActivity.handleError(errorMsg, null);
                return;
        }
    }
}
