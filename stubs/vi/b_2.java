// Stands in for Joda-Time's DateTime under its R8 name (DateTime is final, so this holds one).
package vi;

import org.joda.time.DateTime;

public final class b_2 {
    public final DateTime dateTime;

    public b_2(DateTime dateTime) {
        this.dateTime = dateTime;
    }
}
