package comparators;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;

/**
 * One comparator class for several lists, the list chosen by kind. Kind 25: the hours of a
 * timetable (keys such as "05", "14"), compared as numbers. Kind 28: the main screen's tickets
 * (MixedItemAdapter.setTickets), by the end of their validity, as the ticket table orders them.
 * Kind 29: stored period-cycle tickets (SchedulePeriodCycleAlarmContinuation), by their day.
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
        if (kind == 28) {
            return ComparisonsKt.compareValues(((Ticket) a).getValidToDate(), ((Ticket) b).getValidToDate());
        }
        return Integer.compare(Integer.parseInt((String) a), Integer.parseInt((String) b));
    }
}
