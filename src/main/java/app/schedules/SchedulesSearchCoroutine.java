/*
 * Suspend lambda that runs one search for the text in the activity's query field. A blank query
 * hides the cancel icon and restores the empty state. Otherwise it shows the cancel icon, hides
 * favourites and, when online, sends a signed GetTransportServicesRequest built the same way as
 * the timetable request in ScheduleDaoBase. The view model's mutableResult and errorMsg go to the
 * callback. Nothing suspends, so the body runs to completion when invoked.
 */
package app.schedules;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import api.ImkaApi;

import app.billing.RequestSigner;

import app.api.callback.ApiCallback;

import kotlin.coroutines.Continuation;

import coroutines.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;

import kotlin.Unit;

import network.NetworkChecker;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.schedule.GetTransportServicesRequest;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import kotlin.ResultKt;

import app.schedule.ScheduleDetailsViewModel;

import text.StringUtils;

import views.ViewIds;

import app.work.WorkUtils;

public final class SchedulesSearchCoroutine extends SuspendLambdaBase implements Function1 {
    public final SchedulesActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(result);
        SchedulesActivity activity = this.activity;
        // Trimming first means input of only spaces counts as blank.
        String obj = StringUtils.trim(String.valueOf(((KeyboardEditText) activity.getCachedView(ViewIds.edit_query)).getText())).toString();
        if (StringUtils.isBlank(obj)) {
            ((ImageView) activity.getCachedView(ViewIds.iv_cancel)).setVisibility(8);
            activity.updateEmptyState();
        } else {
            ((ImageView) activity.getCachedView(ViewIds.iv_cancel)).setVisibility(0);
            ((ConstraintLayout) activity.getCachedView(ViewIds.favourites)).setVisibility(8);
            // Offline, no request is sent and this code shows no message; the cancel icon stays
            // visible and favourites stay hidden.
            if (NetworkChecker.isOnline(activity, false, false, 6)) {
                ScheduleDetailsViewModel viewModel = activity.getViewModel();
                ImkaApi httpServices = viewModel.httpServices;
                AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                androidx.lifecycle.c0_2 errorMsg = viewModel.errorMsg;
                // Search results are routed into mutableResult, the same holder SchedulesAction
                // clears with an empty list.
                androidx.lifecycle.c0_2 transportItems = viewModel.mutableResult;
                String jsonRequest = new Gson().toJson(new GetTransportServicesRequest(obj));
                RequestSigner signer = RequestSigner.DEFAULT;
                String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                RequestName getTransportServices = RequestName.getTransportServices;
                // enqueue returns at once; the response reaches the view model holders later
                // through ApiCallback.
                WorkUtils.createApiCall(authorizeApplication, getTransportServices, jsonRequest, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, jsonRequest, "requestTemp", signer, getTransportServices, jsonRequest, keyComms), httpServices)
                        .enqueue(new ApiCallback(activity, transportItems, errorMsg, 19));
            }
        }
        return Unit.INSTANCE;
    }

    public SchedulesSearchCoroutine(SchedulesActivity schedulesActivity, Continuation continuation) {
        super(1, continuation);
        activity = schedulesActivity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SchedulesSearchCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Skips coroutine dispatch and runs invokeSuspend directly with Unit, which throwOnFailure
        // accepts because it is not a failure.
        SchedulesSearchCoroutine coroutine = (SchedulesSearchCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
