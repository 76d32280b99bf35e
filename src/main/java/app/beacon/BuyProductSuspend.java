/*
 * Sends the purchase wizard's next-step request under the buyProduct request name. It uses the
 * API, authorization and request held by a PayWithCardViewModel. Each invoke builds a fresh
 * instance through create and runs invokeSuspend. invokeSuspend only enqueues the call and returns
 * Unit at once. The reply arrives later through a WizardCallback, which receives the view model's
 * _responseData and _errorMsg holders. The view model's nextStepRequest2 must be set before this
 * runs.
 */
package app.beacon;

import android.content.Context;

import androidx.lifecycle.c0_2;

import app.api.callback.WizardCallback;

import app.vision.GeneralUtils;
import app.vision.RequestHelpers;

import api.ImkaApi;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import proto.PreconditionsUtil;

import suspending.SuspendLambdaBase;

public final class BuyProductSuspend extends SuspendLambdaBase implements Function1 {
    public final PayWithCardViewModel payWithCardViewModel;
    public final Context $context;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        PayWithCardViewModel viewModel = this.payWithCardViewModel;
        ImkaApi imkaApi = viewModel.httpServices2;
        AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
        CDMWizzardNextStepRequest cDMWizzardNextStepRequest = viewModel.nextStepRequest2;
        // PayWithCardViewModel.buyProduct runs this body with whatever nextStepRequest2 holds, so
        // the request must already have been prepared.
        PreconditionsUtil.checkNotNull(cDMWizzardNextStepRequest);
        Context context = this.$context;
        // This is the same view model, read through its PurchaseViewModel type. The outcome of the
        // call is posted to its _responseData and _errorMsg holders.
        PurchaseViewModel purchaseViewModel = this.payWithCardViewModel;
        c0_2 responseData = purchaseViewModel._responseData;
        c0_2 errorMsg = purchaseViewModel._errorMsg;
        RequestName buyProduct = RequestName.buyProduct;
        PreconditionsUtil.checkNotNullParam(imkaApi, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(responseData, "responseData");
        PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
        PreconditionsUtil.checkNotNullParam(buyProduct, "requestName");
        // The call is enqueued, not executed, so Unit is returned before any reply exists. The
        // callback receives the context, the error holder and the response holder.
        RequestHelpers.buildNextStepCall(imkaApi, authorizeApplication, cDMWizzardNextStepRequest, buyProduct).enqueue(new WizardCallback(context, errorMsg, responseData, 1));
        return Unit.INSTANCE;
    }

    public BuyProductSuspend(PayWithCardViewModel payWithCardViewModel, Context context, Continuation continuation) {
        this.payWithCardViewModel = payWithCardViewModel;
        this.$context = context;
        // The arity is 1 because the lambda's only argument is the continuation.
        super(1, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new BuyProductSuspend(this.payWithCardViewModel, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each call binds a new instance to the given continuation, so one BuyProductSuspend can
        // be started more than once.
        return ((BuyProductSuspend) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
