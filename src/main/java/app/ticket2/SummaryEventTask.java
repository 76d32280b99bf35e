/*
 * Runs order summary callbacks chosen by the id fixed at construction, in the reverse of the
 * sibling tasks: a() calls runAction for ids 0 to 3 and returns the SummaryViewModel for any other
 * id. Reached through a(), id 0 opens the profile list dialog, id 1 closes the screen, id 3 opens
 * the payment type change, and id 2 starts paying. Paying reads paymentType and totalPrice from
 * the view model. It then asks for a PIN, buys at once, starts GOOGLE_PAY, or sends the user to
 * choose a payment type.
 */
package app.ticket2;

import event.viewmodel.SummaryViewModel;

import androidx.lifecycle.ViewModelProvider;

import proto.pb_2;

import kh.a_2;

import lh.i_2;

import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.event.SummaryEventActivity;

import kotlin.Unit;

// Ids 0 to 3 run a screen action; the other ids create the screen's view model.
public final class SummaryEventTask extends i_2 implements a_2 {

    public final int id;

    public final SummaryEventActivity activity;

    public SummaryEventTask(SummaryEventActivity summaryEventActivity, int i) {
        super(0);
        this.id = i;
        this.activity = summaryEventActivity;
    }

    @Override
    public final Object a() {
        int i = this.id;
        SummaryEventActivity summaryEventActivity = this.activity;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
                runAction();
                return Unit.INSTANCE;
            default:
                return (SummaryViewModel) new ViewModelProvider(summaryEventActivity, summaryEventActivity.getViewModelFactory()).get(SummaryViewModel.class);
        }
    }

    public final void runAction() {
        int i = this.id;
        SummaryEventActivity summaryEventActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SummaryEventActivity.DEFAULT_FLAGS;
                summaryEventActivity.showProfileListDialog(summaryEventActivity.getViewModel(), summaryEventActivity, summaryEventActivity);
                return;
            case 1:
                summaryEventActivity.finish();
                return;
            case 2:
                int i3 = SummaryEventActivity.DEFAULT_FLAGS;
                // Paying goes ahead if a payment type is set, or if pb_2.b(totalPrice) holds when
                // no type is set; otherwise the user is sent to change the payment type.
                if (summaryEventActivity.getViewModel().paymentType != null || pb_2.b(summaryEventActivity.getViewModel().totalPrice)) {
                    PaymentType type = summaryEventActivity.getViewModel().paymentType;
                    // A null type skips the GOOGLE_PAY_ branch and then always requests a PIN
                    // through the null check below.
                    if (type == null || !pb_2.c(type.getValue(), "GOOGLE_PAY_")) {
                        PaymentType type2 = summaryEventActivity.getViewModel().paymentType;
                        if (type2 == null || type2.getPinRequired()) {
                            BasedActivity.requestPin(summaryEventActivity, summaryEventActivity.getViewModel().authorizeApplication, summaryEventActivity, summaryEventActivity);
                        } else {
                            // Reached only when a type is set, its value does not pass the
                            // GOOGLE_PAY_ test, and getPinRequired() is false.
                            SummaryEventActivity.buyTickets(summaryEventActivity, null, null, null, 7);
                        }
                    } else {
                        // Worked example: in double arithmetic 19.99 * 100 is 1998.9999999999998.
                        // Math.round turns that into 1999, where a plain int cast would give 1998.
                        Double d = summaryEventActivity.getViewModel().totalPrice;
                        pb_2.g(d);
                        // Amount in grosze; rounded so that prices like 19.99 are not cut short
                        int amount = (int) Math.round(d.doubleValue() * 100);
                        PaymentType type3 = summaryEventActivity.getViewModel().paymentType;
                        pb_2.g(type3);
                        String merchantId = type3.getMerchantId();
                        pb_2.g(merchantId);
                        // The currency code is fixed to PLN, matching the minor-unit amount
                        // computed above.
                        summaryEventActivity.startGooglePay(merchantId, amount, "PLN", summaryEventActivity);
                    }
                } else {
                    summaryEventActivity.openChangePaymentType();
                }
                return;
            // Through a(), only id 3 reaches this branch. A direct runAction call with an id of 4
            // or more also lands here.
            default:
                int i4 = SummaryEventActivity.DEFAULT_FLAGS;
                summaryEventActivity.openChangePaymentType();
                return;
        }
    }
}
