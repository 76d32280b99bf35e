package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.api.callback.RequestFactory;
import app.api.callback.TicketsOwnedCallback;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;
import app.storage.UpdateTicketsDao;
import app.ui.CallbackAdapter;
import app.ui.FunctionAdapter;
import app.ui.PaymentTypeUpdateTask;
import app.ui.UiUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import pl.bralenor.mka.imka.db.converters.CtaConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta;

/**
 * Room type converter of the SpecialNotification table's call-to-action columns (cta1, cta2), and
 * (R8 put them in one class) the screens' keyboard handling of their entry fields and the
 * payment-type store.
 */
public final class CtaConverter {
    public static final CtaConverter INSTANCE = new CtaConverter();

    /**
     * Stores the payment types of one payment kind (those rows replaced) in the background, and
     * keeps the reply's ETag under key when there is one.
     */
    public final void saveIfChanged(int paymentType, SharedPreferences preferences, String key, String etag, List<PaymentType> paymentTypes, PaymentTypeDao dao) {
        Observable.fromCallable(new PaymentTypeUpdateTask(paymentType, preferences, etag, key, paymentTypes, dao))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(FunctionAdapter.INSTANCE_0, 0));
    }

    public static String fromCta(SpecialNotificationCta cta) {
        return new Gson().toJson(cta);
    }

    public static String getCtaJson(SpecialNotificationCta cta) {
        return fromCta(cta);
    }

    public static SpecialNotificationCta parseCta(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new CtaConverter$storedStringToMyObjects$listType$1().getType());
    }

    /**
     * Closing a field's keyboard with back, or its DONE key, hides the keyboard and takes the
     * focus off the field (DONE is not consumed, so the field's own action still runs).
     */
    public static void attachKeyboard(Activity activity, KeyboardEditText[] fields) {
        for (KeyboardEditText field : fields) {
            field.setListener(editText -> {
                UiUtils.hideSoftKeyboard(activity);
                editText.clearFocus();
            });
            field.setOnEditorActionListener((view, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UiUtils.hideSoftKeyboard(activity);
                    view.clearFocus();
                }
                return false;
            });
        }
    }

    /**
     * Sends the card's getTickets call, conditional on the ETag stored under "getTickets". The
     * reply (TicketsOwnedCallback) stores the tickets and tells ticketsLiveData; every parsed reply
     * goes to errorMsg, codes 5 and 9 also to errorLiveData; with refresh, the update flag 1 records
     * whether the refresh failed.
     */
    public static void requestTickets(ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context, TicketDao ticketDao, c0_2 ticketsLiveData, SharedPreferences sharedPreferences, c0_2 errorMsg, c0_2 errorLiveData, UpdateTicketsDao updateTicketsDao, boolean refresh) {
        RequestFactory.getTickets(httpServices, authorizeApplication, String.valueOf(sharedPreferences.getString("getTickets", "")))
                .enqueue(new TicketsOwnedCallback(context, updateTicketsDao, ticketDao, sharedPreferences, ticketsLiveData, refresh, errorMsg, errorLiveData));
    }
}
