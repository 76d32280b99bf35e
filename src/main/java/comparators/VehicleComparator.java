package comparators;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.discount.Discount;

/**
 * One comparator class for several lists, the list chosen by kind. Kind 25: the hours of a
 * timetable (keys such as "05", "14"), compared as numbers. Kind 28: the main screen's tickets
 * (MixedItemAdapter.setTickets), by the end of their validity, as the ticket table orders them.
 * Kinds 20 to 22: the discount chooser's percent column (DiscountAdapter.partitionTransport), by rate.
 */
public final class VehicleComparator implements Comparator {
    public final int kind;

    public VehicleComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (kind >= 20 && kind <= 22) {
            return ComparisonsKt.compareValues(((Discount) a).getRate(), ((Discount) b).getRate());
        }
        if (kind == 28) {
            return ComparisonsKt.compareValues(((Ticket) a).getValidToDate(), ((Ticket) b).getValidToDate());
        }
        return Integer.compare(Integer.parseInt((String) a), Integer.parseInt((String) b));
    }
}
