package app.device;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.db.converters.CtaConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta;

/**
 * Room type converter of the SpecialNotification table's call-to-action columns (cta1, cta2).
 */
public final class CtaConverter {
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
