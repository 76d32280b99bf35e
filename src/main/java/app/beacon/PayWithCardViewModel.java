package app.beacon;

import android.content.Context;

import androidx.lifecycle.c0_2;

import app.api.callback.ApiCallback;

import app.ticketing.BaseAccountRepository;

import api.ImkaApi;
import api.PayWithCardApi;

import kotlin.Unit;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.request.PayWithCardRequest;
import pl.bralenor.mka.imka.request.event.BuyTicketEventRequest;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

public final class PayWithCardViewModel extends PurchaseViewModel {
    public CDMWizzardNextStepRequest nextStepRequest2;
    public String transactionId;
    public BuyTicketEventRequest buyTicketEventRequest;
    public final ImkaApi httpServices2;
    public final PayWithCardApi p24Services;
    public final c0_2 payResponseBacking;
    public final c0_2 payResponseMutable;
    public final c0_2 payResponse;
    public final c0_2 payResponseSource;
    public String payWithCardState;
    public final c0_2 errorMsgBacking;
    public final c0_2 errorMsgData;
    /** The payment e-mail dialog's error target (the card form's own error holder), as the card form's click hands it on. */
    public final c0_2 dialogData;
    /** What closes the card form with RESULT_OK when a value arrives; nothing in the code posts to it. */
    public final c0_2 resultData = new c0_2();

    public PayWithCardViewModel(BaseAccountRepository baseRepository, ImkaApi imkaApi, PayWithCardApi p24Services) {
        PreconditionsUtil.checkNotNullParam(baseRepository, "baseRepository");
        PreconditionsUtil.checkNotNullParam(imkaApi, "httpServices");
        PreconditionsUtil.checkNotNullParam(p24Services, "p24Services");
        super(baseRepository, imkaApi);
        this.httpServices2 = imkaApi;
        this.p24Services = p24Services;
        new c0_2();
        this.payResponseBacking = new c0_2();
        this.payResponseMutable = new c0_2();
        // payResponse and payResponseSource are aliases of the two backing holders, not separate
        // instances.
        this.payResponse = this.payResponseBacking;
        this.payResponseSource = this.payResponseMutable;
        // The payment state starts as an empty string, not null.
        this.payWithCardState = "";
        // This error holder is separate from the inherited _errorMsg, which payWithCard hands to
        // its callback.
        this.errorMsgBacking = new c0_2();
        this.errorMsgData = this.errorMsgBacking;
        this.dialogData = this.errorMsgBacking;
    }

    public final void payWithCard(PayWithCardRequest request, String successUrl, String failUrl, Context context) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        PayWithCardApi p24Services = this.p24Services;
        c0_2 c0_2Var = this.payResponseMutable;
        c0_2 c0_2Var1 = this._errorMsg;
        PreconditionsUtil.checkNotNullParam(p24Services, "p24Services");
        PreconditionsUtil.checkNotNullParam(c0_2Var, "_payResponse");
        PreconditionsUtil.checkNotNullParam(c0_2Var1, "_errorMsg");
        // The success and failure URLs are passed to the payment service unchanged. The callback
        // receives the inherited error holder and payResponseMutable, which is exposed as
        // payResponseSource.
        p24Services.postPayWithCard(successUrl, failUrl, request).enqueue(new ApiCallback(context, c0_2Var1, c0_2Var, 11));
    }

    /**
     * The purchase sent again (the card form's retry after the gateway's 409): BuyProductSuspend's
     * body, run in the caller's coroutine; the reply goes to responseData, an error to errorMsg.
     */
    public final void buyProduct(Context context) {
        new BuyProductSuspend(this, context, null).invokeSuspend(Unit.INSTANCE);
    }

}
