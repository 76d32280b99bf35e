package comparators;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.entity.discount.Discount;

/**
 * One comparator class for several lists, the list chosen by kind. Kind 25: the hours of a
 * timetable (keys such as "05", "14"), compared as numbers. Kind 28: the main screen's tickets
 * (MixedItemAdapter.setTickets), by the end of their validity, as the ticket table orders them.
 * Kind 29: stored period-cycle tickets (SchedulePeriodCycleAlarmContinuation), by their day.
 * Kinds 10 to 22: the discount chooser's sorts (DiscountAdapter), by the column the sheet's header
 * picks: 10 to 13 by whether a discount is chosen, 14 and 15 by its type, 16 to 19 by its name,
 * 20 and 21 by its rate, 22 (the discounts other than transport) by its name. Kind 24: the Park &
 * Ride car parks (IxvaToCallback), nearest first.
 */
public final class VehicleComparator implements Comparator {
    public final int kind;

    public VehicleComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (kind == 29) {
            return ComparisonsKt.compareValues(((SIPeriodCycleSingleTickets) a).getDay(), ((SIPeriodCycleSingleTickets) b).getDay());
        }
        if (kind >= 10 && kind <= 22) {
            Discount first = (Discount) a;
            Discount second = (Discount) b;
            if (kind <= 13) {
                return Boolean.compare(first.getChoice(), second.getChoice());
            }
            if (kind <= 15) {
                return ComparisonsKt.compareValues(first.getType(), second.getType());
            }
            if (kind == 20 || kind == 21) {
                return ComparisonsKt.compareValues(first.getRate(), second.getRate());
            }
            return ComparisonsKt.compareValues(first.getName(), second.getName());
        }
        if (kind == 24) {
            return ComparisonsKt.compareValues(((pl.bralenor.mka.imka.entity.parking.ParkingAndParkingStats) a).getParkAndRide().getDistance(),
                    ((pl.bralenor.mka.imka.entity.parking.ParkingAndParkingStats) b).getParkAndRide().getDistance());
        }
        if (kind == 28) {
            return ComparisonsKt.compareValues(((Ticket) a).getValidToDate(), ((Ticket) b).getValidToDate());
        }
        return Integer.compare(Integer.parseInt((String) a), Integer.parseInt((String) b));
    }
}
