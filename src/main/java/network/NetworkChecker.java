package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.List;

import pl.bralenor.mka.imka.db.converters.BillingConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.db.converters.SppTariffSectionConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.billing.Billing;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.response.spp.SppTariffSection;

/**
 * Room type converters of the account table's invoice-data columns (Billing) and of
 * beacon_entity_ext.course, and of the parking tariffs' sections, stored as JSON text.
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

    public static List<SppTariffSection> toSectionList(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new SppTariffSectionConverter$storedStringToMyObjects$listType$1().getType());
    }

    public static CoursesItem toCoursesItem(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, CoursesItem.class);
    }

    /**
     * Whether the device has a connected network. Without one, and with the message wanted (the
     * default, when bit 2 of the Kotlin defaults mask is set), the user is told so in a short toast.
     * The second flag (bit 4) has no effect here.
     */
    public static boolean isNetworkAvailable(Context context, boolean showMessage, boolean unused, int defaults) {
        if ((defaults & 2) != 0) {
            showMessage = true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && showMessage) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    /** Kotlin's isNetworkAvailable(context, showMessage). */
    public static boolean isNetworkAvailable(Context context, boolean showMessage) {
        return isNetworkAvailable(context, showMessage, false, 0);
    }

    /** Kotlin's isNetworkAvailable(context), telling the user when there is no network. */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(context, true);
    }

    public static boolean isOnline$default(Context context, boolean showMessage, boolean unused, int defaults) {
        return isNetworkAvailable(context, showMessage, unused, defaults);
    }

    public static boolean isConnected(Context context, boolean showMessage, boolean unused, int defaults) {
        return isNetworkAvailable(context, showMessage, unused, defaults);
    }

    public static boolean checkConnection(Context context, boolean showMessage, boolean unused, int defaults) {
        return isNetworkAvailable(context, showMessage, unused, defaults);
    }

    public static boolean isOnline(Context context, boolean showMessage, boolean unused, int defaults) {
        return isNetworkAvailable(context, showMessage, unused, defaults);
    }

    public static boolean checkNetwork(Context context, boolean showMessage, boolean unused, int defaults) {
        return isNetworkAvailable(context, showMessage, unused, defaults);
    }

    /* The other names as Kotlin callers write them, with the defaults left out. */

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context, true);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context, true);
    }

    public static boolean isOnline(Context context, boolean showMessage) {
        return isNetworkAvailable(context, showMessage);
    }

    public static boolean checkConnection(Context context) {
        return isNetworkAvailable(context, true);
    }

    public static boolean checkConnection(Context context, boolean showMessage) {
        return isNetworkAvailable(context, showMessage);
    }

    public static boolean checkNetwork(Context context) {
        return isNetworkAvailable(context, true);
    }

    /** The notification screens' check before a request: isNetworkAvailable(context). */
    public static boolean checkRequirements(Context context) {
        return isNetworkAvailable(context);
    }

    /** isNetworkAvailable(context, showMessage), as the notification screens call it. */
    public static boolean checkRequirements(Context context, boolean showMessage) {
        return isNetworkAvailable(context, showMessage);
    }

    /** Whether a location provider (GPS or network) is on. */
    public static boolean isLocationEnabled(Context context) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && androidx.core.location.LocationManagerCompat.isLocationEnabled(manager);
    }
}
