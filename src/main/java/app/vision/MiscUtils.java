/*
 * Static helpers for two payment-card requests, float rounding, and a defaults adapter for
 * LineListener. Each request builds an authorize URL with WorkUtils.buildAuthorizeUrl,
 * RequestSigner.DEFAULT_INSTANCE, the request name, the body and the application's comms key. The
 * request is then enqueued asynchronously, and its callback is handed the caller's c0_2 holders.
 */
package app.vision;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import proto.PreconditionsUtil;

import api.ImkaApi;
import app.api.callback.ApiCallback;
import app.api.callback.MultiModeCallback;
import app.api.callback.RequestFactory;
import app.billing.RequestSigner;
import app.injection2.PaymentUtils;
import app.storage.PaymentCardDao;
import app.transport.wizard.LineListener;
import app.work.WorkUtils;
import app.wizard.JourneyUtils;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.paymentCard.AddPaymentCardRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

public abstract class MiscUtils {

    /**
     * The two c0_2 holders may be null and are not checked; every other reference argument must be
     * non-null.
     */
    public static void getPaymentCards(ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context,
                                androidx.lifecycle.c0_2 _getListPaymentCardsResponse, PaymentCardDao paymentCardDao,
                                SharedPreferences sharedPreferences,
                                androidx.lifecycle.c0_2 _errorMsg,
                                int i) {
        // Bits of i mark arguments that fall back to their default (null).
        if ((i & 8) != 0) {
            _getListPaymentCardsResponse = null;
        }
        if ((i & 64) != 0) {
            _errorMsg = null;
        }

        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(paymentCardDao, "paymentCardDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");

        final RequestName messageName = RequestName.GetListPaymentCards;
        final String _requestString = "{}";
        // The last argument is the preferences string stored under "GetListPaymentCards", or ""
        // when it is absent.
        RequestFactory.createCall(httpServices,
                PaymentUtils.buildCardRequest(authorizeApplication, messageName, _requestString,
                        WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.DEFAULT_INSTANCE, messageName, _requestString,
                                String.valueOf(authorizeApplication.getKeyComms()))),
                String.valueOf(sharedPreferences.getString("GetListPaymentCards", "")))
                .enqueue(new MultiModeCallback(_errorMsg, context, _getListPaymentCardsResponse, paymentCardDao, sharedPreferences, 1));
    }

    /**
     * Both c0_2 holders must be non-null here, unlike in getPaymentCards.
     */
    public static final void addPaymentCard(Context context, androidx.lifecycle.c0_2 _addPaymentResponse, androidx.lifecycle.c0_2 _errorMsg, String _requestString, AuthorizeApplication authorizeApplication, ImkaApi httpServices) {
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(_addPaymentResponse, "_addPaymentResponse");
        PreconditionsUtil.checkNotNullParam(_errorMsg, "_errorMsg");

        // The same JSON string serves as the request body and as input to buildAuthorizeUrl.
        String addPaymentCardRequestString = JourneyUtils.toJson2(new AddPaymentCardRequest(_requestString));
        WorkUtils.createApiCall(authorizeApplication, RequestName.AddPaymentCard,
                addPaymentCardRequestString,
                WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.DEFAULT_INSTANCE, RequestName.AddPaymentCard,
                        addPaymentCardRequestString,
                        String.valueOf(authorizeApplication.getKeyComms())),
                httpServices)
                .enqueue(new ApiCallback(context, _errorMsg, _addPaymentResponse, 9));
    }

    /**
     * Rounds half away from zero by adding or subtracting 0.5 and then truncating: 2.5 becomes 3,
     * -2.5 becomes -3, and -2.4 becomes -2. NaN gives 0, and out-of-range values clamp to the int
     * limits.
     */
    public static int round(float value) {
        return (int)((value >= 0.0F) ? (value + (float)0.5F) : (value - (float)0.5F));
    }



    /**
     * Flag bit 0x4 replaces force with false, and bit 0x8 replaces queryData with null. Other bits
     * have no effect here.
     */
    public static void showResponse$default(LineListener lineListener,
                                    CDMWizzardStepItemResponse response,
                                    int position,
                                    boolean force,
                                    String queryData,
                                    View reference,
                                    TextView mapApi,
                                    int flags) {

        lineListener.onLineSelected(response,
                position,
                ((flags & 0x4) != 0) ? false : force,
                ((flags & 0x8) != 0) ? null : queryData,
                reference);
    }
}
