package comparators;

import java.util.Comparator;

/**
 * One comparator class for several lists, the list chosen by kind. Kind 25: the hours of a
 * timetable (keys such as "05", "14"), compared as numbers.
 */
public final class VehicleComparator implements Comparator {
    public final int kind;

    public VehicleComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(Integer.parseInt((String) a), Integer.parseInt((String) b));
    }
}
