package network;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.db.converters.BillingConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.entity.billing.Billing;
import pl.bralenor.mka.imka.response.cico.CoursesItem;

/**
 * Room type converters of the account table's invoice-data columns (Billing) and of
 * beacon_entity_ext.course, stored as JSON text.
 */
public final class NetworkChecker {
    public static String p(Billing billing) {
        return new Gson().toJson(billing);
    }

    public static Billing parseBilling(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new BillingConverter$storedStringToMyObjects$listType$1().getType());
    }

    public static Billing toBilling(String json) {
        return parseBilling(json);
    }

    public static CoursesItem toCoursesItem(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, CoursesItem.class);
    }
}
