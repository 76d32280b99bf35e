/*
 * Static helpers for parceling lists, building card requests, indexing lists from the end and
 * wiring payment switches; each method stands alone, sharing no state.
 */
package app.injection2;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.api.callback.RequestFactory;
import app.payments.PaymentSettingsSwitchListener;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.Request;
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity;

public abstract class PaymentUtils {
    /**
     * Reads one object from the parcel's current position, which the creator advances, appends it
     * to the list and returns sum plus addend.
     */
    public static int addParcelableAndSum(Parcelable.Creator creator, Parcel source, ArrayList list, int sum, int addend) {
        list.add(creator.createFromParcel(source));
        return sum + addend;
    }

    /**
     * Writes the value, then the list size, and returns an iterator so the caller writes each
     * element; readers must read both ints in this order.
     */
    public static Iterator writeIntAndListSize(Parcel out, int value, List list) {
        out.writeInt(value);
        out.writeInt(list.size());

        Iterator iterator = list.iterator();
        return iterator;
    }

    public static Iterator writeListSize(List list, Parcel out) {
        out.writeInt(list.size());
        Iterator iterator = list.iterator();
        return iterator;
    }

    /**
     * The card id is turned into text and passed between param and extraParam.
     */
    public static Request buildCardRequest(AuthorizeApplication application, RequestName type, String param, String extraParam) {
        String result = String.valueOf(application.getCardId());
        Request request = RequestFactory.buildRequest(type, param, result, extraParam);
        return request;
    }

    /**
     * Offset 1 gives the last item; size 5 with offset 2 reads index 3, while offset 0 or above
     * the size throws.
     */
    public static <T> T getListItemFromEndOf(List<T> list, int offset) {
        int listIndex = list.size() - offset;

        T result = list.get(listIndex);
        return result;
    }

    public static <T> T getListItemFromEnd(ArrayList<T> list, int offset) {
        int listIndex = list.size() - offset;
        return list.get(listIndex);
    }

    /**
     * A switch holds one checked-change listener, so this replaces any earlier one.
     */
    public static void setCheckedListener(PaymentSettingsForOperatorsActivity activity, int id, Switch btn) {
        btn.setOnCheckedChangeListener(
                new PaymentSettingsSwitchListener(activity, id));
    }
}
