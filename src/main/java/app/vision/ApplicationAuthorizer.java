package app.vision;

import android.content.Context;
import android.content.SharedPreferences;

import api.ImkaApi;
import app.api.callback.MultiModeCallback;
import app.api.callback.RequestFactory;
import app.billing.RequestSigner;
import app.injection2.PaymentUtils;
import app.storage.PurchaseHistoryDao;
import app.work.WorkUtils;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;

/**
 * Fetches the account's purchase history with the stored application record (the account
 * settings' menu entry and the details screen after a re-authorization call it); the reply
 * (MultiModeCallback mode 10) stores the list in purchaseHistoryDao, errors go to errorMsg and
 * done, when given, is set once the request has finished.
 */
public final class ApplicationAuthorizer {
    private ApplicationAuthorizer() {
    }

    public static void authorize(AuthorizeApplication authorizeApplication, ImkaApi httpServices,
            PurchaseHistoryDao purchaseHistoryDao, Context context, SharedPreferences sharedPreferences,
            androidx.lifecycle.c0_2 errorMsg, androidx.lifecycle.c0_2 done) {
        RequestName requestName = RequestName.getPurchaseHistory;
        // The same "{}" body goes into the request and the signed URL.
        RequestFactory.createCall(httpServices,
                PaymentUtils.buildCardRequest(authorizeApplication, requestName, "{}",
                        WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.DEFAULT_INSTANCE, requestName, "{}",
                                String.valueOf(authorizeApplication.getKeyComms()))),
                String.valueOf(sharedPreferences.getString("getPurchaseHistory", "")))
                .enqueue(new MultiModeCallback(context, done, sharedPreferences, errorMsg, purchaseHistoryDao, 10));
    }
}
