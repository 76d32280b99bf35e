package com.google.android.exoplayer2.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.Calendar;

import app.beacon.PayWithCardViewModel;
import pl.bralenor.mka.imka.R;

import pl.bralenor.mka.imka.request.PayWithCardRequest;
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity;

/**
 * The app's confirm listener of the add-card screen's card-verification dialog (R8 placed it in
 * this package), kind 1, the only one its callers show: with the token, the payment address and
 * the authorization AddPaymentCard answered, it closes the dialog and sends the card typed on the
 * screen to that address (PayWithCardViewModel.payWithCard, as the card form does), whose answer
 * the screen's observer 2 takes.
 */
public final class l0_2 implements View.OnClickListener {
    public final AddPaymentCardActivity activity;
    public final String token;
    public final String redirectURL;
    public final String authorization;
    public final int kind;

    public l0_2(AddPaymentCardActivity activity, String token, String redirectURL, String authorization, int kind) {
        this.activity = activity;
        this.token = token;
        this.redirectURL = redirectURL;
        this.authorization = authorization;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 1) {
            throw new IllegalStateException("l0_2 kind " + kind + " stands nowhere in the tree");
        }
        activity.dismissPermissionDialog();
        activity.blockUI((RelativeLayout) activity.findViewCached(R.id.progressbar));
        String validity = text(R.id.et_entry_data_validity);
        // MMYY with the current century between month and year, as the card form sends it.
        String expiryDate = validity.substring(0, 2) + Calendar.getInstance().get(Calendar.YEAR) / 100 + validity.substring(2);
        PayWithCardViewModel viewModel = activity.getViewModel();
        viewModel.payWithCard(new PayWithCardRequest(token, text(R.id.et_entry_payment_card_nr).replace(" ", ""),
                expiryDate, text(R.id.et_entry_cvv), text(R.id.et_entry_name_surname)), redirectURL, authorization, activity);
    }

    private String text(int id) {
        return ((EditText) activity.findViewCached(id)).getText().toString();
    }
}
