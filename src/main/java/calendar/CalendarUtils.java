package calendar;

import android.os.Parcel;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.ui.DateUtils;
import proto.PreconditionsUtil;

/**
 * Steps the compiler factored out of the app's code into one shared class: Parcel writing, the
 * current time in Warsaw, and the lists' dividers.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** DateUtils.toWarsawCalendar(Calendar.getInstance()); message is the text of its null check. */
    public static GregorianCalendar getCalendar(String message) {
        Calendar calendar = Calendar.getInstance();
        PreconditionsUtil.checkNotNullWithSuffix(calendar, message);
        return DateUtils.toWarsawCalendar(calendar);
    }

    /** Draws a divider between the items of list, laid out in orientation (1 = vertical). */
    public static void setupList(int orientation, RecyclerView list) {
        list.addItemDecoration(new DividerItemDecoration(list.getContext(), orientation));
    }

    /** Writes the present-flag, then the value. */
    public static void writeLongWithFlag(Parcel parcel, int flag, long value) {
        parcel.writeInt(flag);
        parcel.writeLong(value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeNullableLong(Parcel parcel, int flag, long value) {
        writeLongWithFlag(parcel, flag, value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeOptionalLong(Parcel parcel, int flag, long value) {
        writeLongWithFlag(parcel, flag, value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeFlagAndLong(Parcel parcel, int flag, long value) {
        writeLongWithFlag(parcel, flag, value);
    }
}
