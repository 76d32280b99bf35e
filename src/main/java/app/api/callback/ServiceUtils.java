/*
 * Static helpers that build signed requests for payment data, with an empty "{}" payload, and
 * enqueue them through RequestFactory, each with its own callback for the response. Two LiveData
 * transformations are included as well. Each request also passes RequestFactory a
 * SharedPreferences string keyed by the request name, or an empty string if none is stored. The
 * two payment-type methods hold the ServiceUtils.class monitor while building and enqueueing;
 * requestAcceptablePayments does not take it.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.x0_2;

import api.ImkaApi;

import app.billing.RequestSigner;
import app.injection2.PaymentUtils;
import app.storage.PaymentsItemDao;
import app.storage.PaymentTypeDao;
import app.work.WorkUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.Request;

public abstract class ServiceUtils {

    /**
     * Unlike the payment-type methods, this one is not synchronized. It signs through WorkUtils
     * and builds the body with PaymentUtils, and ApiResponseCallback receives both actions,
     * liveData, the DAO and the preferences.
     */
    public static final void requestAcceptablePayments(final ImkaApi imkaApi, final AuthorizeApplication authorizeApplication, SharedPreferences sharedPreferences, final PaymentsItemDao acceptablePaymentsDao, androidx.lifecycle.c0_2 liveData, kh.a_2 action, kh.a_2 otherAction, final Context context) {
        Intrinsics.checkNotNullParameter(imkaApi, "httpServices");
        Intrinsics.checkNotNullParameter(authorizeApplication, "authorizeApplication");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(acceptablePaymentsDao, "acceptablePaymentsDao");
        Intrinsics.checkNotNullParameter(context, "context");
        RequestName requestName = RequestName.getAcceptablePayments;
        Request body = PaymentUtils.buildCardRequest(authorizeApplication, requestName, "{}", WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.INSTANCE, requestName, "{}", String.valueOf(authorizeApplication.getKeyComms())));
        // getString returns "" when the getAcceptablePayments key is missing, so createCall then
        // receives an empty string.
        RequestFactory.createCall(imkaApi, body, String.valueOf(sharedPreferences.getString("getAcceptablePayments", ""))).enqueue(new ApiResponseCallback(action, otherAction, context, liveData, acceptablePaymentsDao, sharedPreferences));
    }

    /**
     * Synchronized on ServiceUtils.class, the same monitor requestPaymentTypesWithAction takes, so the
     * two never build or enqueue requests concurrently. Only enqueueing is serialized; callbacks
     * run later, outside the lock.
     */
    public static final synchronized void requestPaymentTypesNotifying(ImkaApi imkaApi, AuthorizeApplication authorizeApplication, PaymentTypeDao paymentTypeDao, SharedPreferences sharedPreferences, RequestName requestName, int option, MutableLiveData liveData, MutableLiveData otherLiveData, Context context) {
        Intrinsics.checkNotNullParameter(imkaApi, "httpServices");
        Intrinsics.checkNotNullParameter(authorizeApplication, "authorizeApplication");
        Intrinsics.checkNotNullParameter(paymentTypeDao, "paymentTypesDao");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(requestName, "requestName");
        Intrinsics.checkNotNullParameter(context, "context");
        RequestSigner requestSigner = RequestSigner.INSTANCE;
        // The signature covers requestName, the card id and the "{}" payload, keyed by
        // getKeyComms. buildRequest receives those same three values along with the signature.
        String signature = requestSigner.sign(String.valueOf(authorizeApplication.getKeyComms()), requestSigner.composeRequest(requestName, String.valueOf(authorizeApplication.getCardId()), "{}"));
        // The preference key is the enum constant's name: RequestName.getAcceptablePayments, for
        // example, reads the key "getAcceptablePayments". CustomerPaymentsCallback receives
        // option, requestName and both live data objects.
        RequestFactory.createCall(imkaApi, RequestFactory.buildRequest(requestName, "{}", String.valueOf(authorizeApplication.getCardId()), signature), String.valueOf(sharedPreferences.getString(requestName.name(), ""))).enqueue(new CustomerPaymentsCallback(context, liveData, paymentTypeDao, option, sharedPreferences, requestName, otherLiveData));
    }

    /**
     * The same request with nothing to notify: both live data arguments passed on are null.
     */
    public static void requestPaymentTypes(ImkaApi imkaApi, AuthorizeApplication authorizeApplication, PaymentTypeDao paymentTypeDao, SharedPreferences sharedPreferences, RequestName requestName, int option, Context context) {
        requestPaymentTypesNotifying(imkaApi, authorizeApplication, paymentTypeDao, sharedPreferences, requestName, option, null, null, context);
    }

    /**
     * Builds the same signed request as requestPaymentTypesNotifying. The response goes to
     * ParkingPaymentsCallback, which receives action, the API service, authorizeApplication and
     * the request name, with null in two of its slots.
     */
    public static void requestPaymentTypesWithAction(final ImkaApi imkaApi, final AuthorizeApplication authorizeApplication, final PaymentTypeDao paymentTypeDao, final SharedPreferences sharedPreferences, final RequestName requestName, final int option, final Context context, final Function0 action) {
        synchronized (ServiceUtils.class) {
            Intrinsics.checkNotNullParameter(imkaApi, "httpServices");
            Intrinsics.checkNotNullParameter(authorizeApplication, "authorizeApplication");
            Intrinsics.checkNotNullParameter(paymentTypeDao, "paymentTypesDao");
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            Intrinsics.checkNotNullParameter(requestName, "requestName");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(action, "action");
            RequestSigner requestSigner = RequestSigner.INSTANCE;
            String signature = requestSigner.sign(String.valueOf(authorizeApplication.getKeyComms()), requestSigner.composeRequest(requestName, String.valueOf(authorizeApplication.getCardId()), "{}"));
            RequestFactory.createCall(imkaApi, RequestFactory.buildRequest(requestName, "{}", String.valueOf(authorizeApplication.getCardId()), signature), String.valueOf(sharedPreferences.getString(requestName.name(), ""))).enqueue(new ParkingPaymentsCallback(option, context, sharedPreferences, null, null, action, paymentTypeDao, authorizeApplication, requestName, imkaApi));
        }
    }

    public static final MediatorLiveData transformLiveData(MutableLiveData source, Function1 mapper) {
        // The mediator observes source only while the mediator itself has active observers. x0_2
        // is given both mapper and the mediator.
        MediatorLiveData result = new MediatorLiveData();
        result.addSource(source, new x0_2(mapper, result));
        return result;
    }

    /** The live data that mapper gives for source's latest value (Transformations.switchMap). */
    public static final androidx.lifecycle.LiveData switchMap(androidx.lifecycle.LiveData source, Function1 mapper) {
        // mapper's result is cast to LiveData on every source value, so a non-null result of any
        // other type throws ClassCastException; a null result passes the cast.
        return androidx.lifecycle.Transformations.switchMap(source, value -> (androidx.lifecycle.LiveData) mapper.invoke(value));
    }

}
