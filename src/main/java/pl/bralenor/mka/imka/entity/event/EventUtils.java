/*
 * Stateless event helpers reached through the single INSTANCE. One totals ticket counts and prices
 * into a CountAndPrice. The other writes an event's start and end dates into two TextViews.
 */
package pl.bralenor.mka.imka.entity.event;

import android.content.Context;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.CountAndPrice;

import app.ui.DateUtils;

import text.StringUtils;

import formatting.FormatUtils;

public final class EventUtils {
    public static final EventUtils INSTANCE;

    /**
     * Sums count times parsed price over all tickets. A ticket with a null price adds its count
     * but nothing to the total. E.g. price "2,50" with count 2, plus a null price with count 1,
     * gives a total of 5.0 and a count of 3.
     */
    public final CountAndPrice getTicketCountAndPrice(List<TicketEvent> tickets) {
        Iterator<TicketEvent> iterator = tickets.iterator();
        int i = 0;
        double d = 0.0d;
        while (iterator.hasNext()) {
            TicketEvent ticketEvent = iterator.next();
            // Prices may use a decimal comma, so normalize it before parsing
            double doubleValue = ticketEvent.getPrice() == null ? 0.0d : Double.parseDouble(StringUtils.replace(String.valueOf(ticketEvent.getPrice()), ",", ".")) * ((double) ticketEvent.getCount());
            d += doubleValue;
            i += ticketEvent.getCount();
        }
        // The total is stored as a string with two decimals ("%.2f"), not as a number.
        return new CountAndPrice(FormatUtils.format(new Object[]{Double.valueOf(d)}, 1, "%.2f", "format(format, *args)"), i);
    }

    private EventUtils() {
    }

    static {
        EventUtils eventUtils = new EventUtils();
        INSTANCE = eventUtils;
    }

    public final void displayEventTime(Event event, Context context, TextView tvStartDate, TextView tvEndDate) {
        tvStartDate.setText(context.getString(R.string.event_start, DateUtils.reformatDateTime(event.getStartDate(), "dd.MM.yyyy")));
        // The end date is optional; when it is null, tvEndDate is left untouched and keeps its
        // previous text.
        if (event.getEndDate() != null) {
            tvEndDate.setText(context.getString(R.string.event_end, DateUtils.reformatDateTime(event.getEndDate(), "dd.MM.yyyy")));
        }
    }
}
