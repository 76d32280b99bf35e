/*
 * Handles the Retrofit reply to a customer payment-types request. A reply with a body is parsed,
 * saved through CtaConverter with its ETag, mapped to an ErrorMsg, and published with the payment
 * list to two optional live data. A 304 reply publishes an OK message and the list already stored
 * for the request code. Other replies without a body, and transport failures, publish a server
 * communication error. Every publish uses setValue, which LiveData accepts only on the main
 * thread.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.device.CtaConverter;
import app.storage.PaymentTypeDao;
import app.vision.ErrorMsgMapper;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.PaymentTypeList;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.GetCustomerPaymentsResponse;

import pc.ParamChecks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomerPaymentsCallback implements Callback<JsonElement> {
    public final Context context;

    public final MutableLiveData<ErrorMsg> liveData;

    public final SharedPreferences preferences;

    /**
     * Payment type key, used both when saving and when reading the list back on 304.
     */
    public final int requestCode;

    public final PaymentTypeDao repository;

    public final RequestName requestName;

    /**
     * Receives the raw payment type list. May be null, in which case the list is not published.
     */
    public final MutableLiveData secondaryLiveData;

    public CustomerPaymentsCallback(
                             final Context context,
                             final MutableLiveData<ErrorMsg> liveData,
                             final PaymentTypeDao paymentTypeDao,
                             final int requestCode,
                             final SharedPreferences preferences,
                             final RequestName requestName,
                             final MutableLiveData secondaryLiveData) {

        this.context = context;
        this.liveData = liveData;
        this.repository = paymentTypeDao;
        this.requestCode = requestCode;
        this.preferences = preferences;
        this.requestName = requestName;
        this.secondaryLiveData = secondaryLiveData;
    }

    @Override
    public void onFailure(final Call<JsonElement> call, final Throwable t) {
        // Timeouts get code -2 and every other failure gets -1, so observers can tell the two
        // apart.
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
        // Only a non-null body takes the parse path. Retrofit gives a null body for non-2xx
        // statuses, so a 304 falls through to the status checks below.
        if (ParamChecks.checkNotNullPair(call, "call", response, "response") && response.body() != null) {
            final String header = response.headers().get("ETag");
            final GetCustomerPaymentsResponse getCustomerPaymentsResponse = (GetCustomerPaymentsResponse) new Gson().fromJson((JsonElement) response.body(), GetCustomerPaymentsResponse.class);
            final PaymentTypeList data = getCustomerPaymentsResponse.getData();
            final List paymentTypeList = data != null ? data.getPaymentTypeList() : null;
            // Receives the request name as its key, plus the ETag and the list. Whether to write
            // is decided inside saveIfChanged.
            CtaConverter.INSTANCE.saveIfChanged(this.requestCode, this.preferences, this.requestName.name(), header, paymentTypeList, this.repository);
            // The list is set on the secondary live data before this message is set on the error
            // live data.
            final ErrorMsg errorMsg2 = ErrorMsgMapper.toErrorMsg(getCustomerPaymentsResponse.getResult(), this.context);
            final MutableLiveData secondaryLiveData = this.secondaryLiveData;
            if (secondaryLiveData != null) {
                final PaymentTypeList data1 = getCustomerPaymentsResponse.getData();
                secondaryLiveData.setValue(data1 != null ? data1.getPaymentTypeList() : null);
            }
            final MutableLiveData<ErrorMsg> liveData = this.liveData;
            if (liveData != null) {
                liveData.setValue(errorMsg2);
            }
        }
        else if (response.code() != 304) {
            final String string = this.context.getString(R.string.server_communication_error);
            final ErrorMsg errorMsg2 = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
            final MutableLiveData<ErrorMsg> liveData2 = this.liveData;
            if (liveData2 != null) {
                liveData2.setValue(errorMsg2);
            }

        }
        else {
            // On 304, success code 0 is published and the list is read back from the DAO by
            // request code instead of from the reply.
            final String string = this.context.getString(R.string.ok);
            final ErrorMsg errorMsg4 = new ErrorMsg(0, string, null, 0, null, false, 60, null);
            final MutableLiveData<ErrorMsg> liveData3 = this.liveData;
            if (liveData3 != null) {
                liveData3.setValue(errorMsg4);
            }
            final MutableLiveData secondaryLiveData2 = this.secondaryLiveData;
            if (secondaryLiveData2 != null) {
                secondaryLiveData2.setValue(this.repository.findByPaymentType(this.requestCode));
            }
        }
    }
}
