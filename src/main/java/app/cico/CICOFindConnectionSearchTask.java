/*
 * Runs one search for CICO transport services using the text in the query field. It trims that
 * text, and only for a non-empty result shows the cancel icon and, when the network check passes,
 * sends a request. The request holds the query, is serialised to JSON, gets a signed URL built
 * from the view model's application data and key, and is enqueued. The response and any error
 * arrive later through an ApiCallback that writes into the view model's two observable holders.
 * invoke builds a fresh task for the given continuation and runs it at once.
 */
package app.cico;

import android.widget.ImageView;

import androidx.lifecycle.c0_2;

import com.google.android.material.textfield.TextInputEditText;

import app.api.callback.ApiCallback;
import app.billing.RequestSigner;
import kotlin.coroutines.Continuation;
import app.coroutines.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import api.ImkaApi;
import app.ids.ViewIds;
import kotlin.Unit;
import network.NetworkChecker;
import text.StringUtils;
import app.viewmodel.CICOFindConnectionViewModel;
import app.vision.GeneralUtils;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;
import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.cico.GetCICOTransportServicesRequest;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;

public final class CICOFindConnectionSearchTask extends SuspendLambdaBase implements Function1 {
    public final CICOFindConnectionActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result handed in on resumption is rethrown before any view is touched.
        GeneralUtils.throwIfFailed(obj);
        // Trimming makes a query of only spaces count as empty, so e.g. "   " neither shows the
        // cancel icon nor sends a request.
        String query = StringUtils.trim(String.valueOf(((TextInputEditText) this.activity.findCachedView(ViewIds.edit_query)).getText())).toString();
        boolean hasQuery;
        if (query.length() > 0) {
            hasQuery = true;
        } else {
            hasQuery = false;
        }
        if (hasQuery) {
            ((ImageView) this.activity.findCachedView(ViewIds.iv_cancel)).setVisibility(0);
            if (NetworkChecker.isConnected(this.activity, false, false, 6)) {
                CICOFindConnectionViewModel viewModel = this.activity.getViewModel();
                CICOFindConnectionActivity activity = this.activity;
                viewModel.getClass();
                PreconditionsUtil.checkNotNullParam(activity, "context");
                GetCICOTransportServicesRequest request = new GetCICOTransportServicesRequest(query);
                ImkaApi httpServices = viewModel.httpServices;
                AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                c0_2 errorMsg = viewModel.errorMsg;
                c0_2 responseData = viewModel.transportServicesResponseData;
                PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
                PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
                PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
                PreconditionsUtil.checkNotNullParam(responseData, "getCICOTransportServicesResponseData");
                RequestName requestName = RequestName.getCICOTransportServices;
                // The same JSON string goes both to the call and into building the signed URL, so
                // both are derived from one serialisation of the request.
                String json = JourneyUtils.toJson2(request);
                WorkUtils.createApiCall(authorizeApplication, requestName, json,
                        WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.defaultInstance, requestName, json, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
                        .enqueue(new ApiCallback(activity, errorMsg, responseData, 3));
            }
        }
        // Unit is returned whether or not a request was sent; results never come back through this
        // return value.
        return Unit.INSTANCE;
    }

    public CICOFindConnectionSearchTask(CICOFindConnectionActivity activity, Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CICOFindConnectionSearchTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Each invoke builds a new task bound to the passed continuation rather than reusing the
        // instance it was called on.
        CICOFindConnectionSearchTask task = (CICOFindConnectionSearchTask) create((Continuation) obj);
        task.invokeSuspend(unit);
        return unit;
    }
}
