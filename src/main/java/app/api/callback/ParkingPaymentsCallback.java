/*
 * Handles the reply to a parking payment-types request and may chain a second request. With a
 * body, the list is saved through CtaConverter under the request name and ETag, and then the
 * mapped ErrorMsg and the list go to the optional live data. On 304, only the stored list is
 * published. After either case, a getCustomerPaymentsSPP request starts a
 * getCustomerPaymentsSPPStartStop request through ServiceUtils, a StartStop request invokes done
 * itself, and any other request name stops there. Failures and other replies without a body
 * publish a server communication error without calling done.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.storage.PaymentTypeDao;
import app.vision.ErrorMsgMapper;

import api.ImkaApi;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.util.List;

import kotlin.jvm.functions.Function0;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.PaymentTypeList;
import pl.bralenor.mka.imka.enum_.PaymentMethod;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.GetCustomerPaymentsResponse;

import pc.ParamChecks;

import app.device.CtaConverter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ParkingPaymentsCallback implements Callback<JsonElement> {
    public final Context context;

    /**
     * Invoked here only at the end of a StartStop reply; otherwise it is passed on to the chained
     * request.
     */
    public final Function0 done;

    public final MutableLiveData<ErrorMsg> liveData;

    /**
     * Used only to issue the chained StartStop request.
     */
    public final ImkaApi paymentFlow;

    public final SharedPreferences preferences;

    public final int requestCode;

    public final PaymentTypeDao repository;

    /**
     * Passed unchanged to the chained request.
     */
    public final AuthorizeApplication request;

    public final RequestName requestName;

    public final MutableLiveData secondaryLiveData;

    public ParkingPaymentsCallback(
                            final int requestCode,
                            final Context context,
                            final SharedPreferences preferences,
                            final MutableLiveData<ErrorMsg> liveData,
                            final MutableLiveData secondaryLiveData,
                            final Function0 done,
                            final PaymentTypeDao repository,
                            final AuthorizeApplication request,
                            final RequestName requestName,
                            final ImkaApi paymentFlow) {

        this.context = context;
        this.liveData = liveData;
        this.repository = repository;
        this.requestCode = requestCode;
        this.preferences = preferences;
        this.requestName = requestName;
        this.secondaryLiveData = secondaryLiveData;
        this.paymentFlow = paymentFlow;
        this.request = request;
        this.done = done;
    }

    @Override
    public void onFailure(final Call<JsonElement> call, final Throwable t) {
        // -2 for timeouts and -1 otherwise. done is not called on a failure.
        int code;
        if (t instanceof SocketTimeoutException) {
            code = -2;
        }
        else {
            code = -1;
        }
        final String string = this.context.getString(R.string.server_communication_error);
        final ErrorMsg errorMsg = new ErrorMsg(code, string, null, 0, null, false, 60, null);
        final MutableLiveData<ErrorMsg> liveData = this.liveData;
        if (liveData != null) {
            liveData.setValue(errorMsg);
        }
    }

    @Override
    public void onResponse(final Call<JsonElement> call, final Response<JsonElement> response) {
        // A 304 has no body in Retrofit, so it skips this branch and reaches the status checks.
        if (ParamChecks.checkNotNullPair(call, "call", response, "response") && response.body() != null) {
            final String header = response.headers().get("ETag");
            final GetCustomerPaymentsResponse getCustomerPaymentsResponse = (GetCustomerPaymentsResponse) new Gson().fromJson((JsonElement) response.body(), GetCustomerPaymentsResponse.class);
            final PaymentTypeList data = getCustomerPaymentsResponse.getData();
            final List paymentTypeList = data != null ? data.getPaymentTypeList() : null;
            CtaConverter.INSTANCE.saveIfChanged(this.requestCode, this.preferences, this.requestName.name(), header, paymentTypeList, this.repository);
            // The mapped message is published to the error live data.
            final ErrorMsg errorMsg1 = ErrorMsgMapper.toErrorMsg(getCustomerPaymentsResponse.getResult(), this.context);
            final MutableLiveData<ErrorMsg> liveData1 = this.liveData;
            if (liveData1 != null) {
                liveData1.setValue(errorMsg1);
            }
            final MutableLiveData secondaryLiveData = this.secondaryLiveData;
            if (secondaryLiveData != null) {
                final PaymentTypeList data1 = getCustomerPaymentsResponse.getData();
                secondaryLiveData.setValue(data1 != null ? data1.getPaymentTypeList() : null);
            }
            // The chained call reuses this instance's dependencies but switches the request name
            // and payment method value. This method passes done on and returns without invoking
            // it.
            if (this.requestName == RequestName.getCustomerPaymentsSPP) {
                ServiceUtils.requestPaymentTypesWithAction(this.paymentFlow, this.request, this.repository, this.preferences, RequestName.getCustomerPaymentsSPPStartStop, PaymentMethod.PARKING_ZONE_START_STOP.getValue(), this.context, this.done);
                return;
            }
            else if (this.requestName != RequestName.getCustomerPaymentsSPPStartStop) {
                return;
            }
        }
        else if (response.code() != 304) {
            final String string = this.context.getString(R.string.server_communication_error);
            final ErrorMsg errorMsg3 = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
            final MutableLiveData<ErrorMsg> liveData2 = this.liveData;
            if (liveData2 != null) {
                liveData2.setValue(errorMsg3);
            }
            return;
        }
        else {
            // Unlike the body path, a 304 publishes nothing to the error live data.
            final MutableLiveData secondaryLiveData2 = this.secondaryLiveData;
            if (secondaryLiveData2 != null) {
                secondaryLiveData2.setValue(this.repository.findByPaymentType(this.requestCode));
            }
            if (this.requestName == RequestName.getCustomerPaymentsSPP) {
                ServiceUtils.requestPaymentTypesWithAction(this.paymentFlow, this.request, this.repository, this.preferences, RequestName.getCustomerPaymentsSPPStartStop, PaymentMethod.PARKING_ZONE_START_STOP.getValue(), this.context, this.done);
                return;
            }
            else if (this.requestName != RequestName.getCustomerPaymentsSPPStartStop) {
                return;
            }
        }
        // Reached only for getCustomerPaymentsSPPStartStop, after either a body or a 304.
        this.done.invoke();
    }
}
