package app.device;

import android.content.SharedPreferences;

import app.storage.PaymentTypeDao;
import app.ui.CallbackAdapter;
import app.ui.FunctionAdapter;
import app.ui.PaymentTypeUpdateTask;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pl.bralenor.mka.imka.entity.PaymentType;

import pl.bralenor.mka.imka.db.converters.CtaConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta;

/**
 * Room type converter of the SpecialNotification table's call-to-action columns (cta1, cta2); its
 * callers also reach the payment-type store through it.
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
}
