/*
 * Turns a ParkingTimeEnum choice into a stop time, a length in minutes and a display label. CUSTOM
 * is fixed at 30 minutes in the stop time and the label, while getTimeByEnum takes it from a
 * parameter.
 */
package pl.bralenor.mka.imka.enum_

import android.content.Context
import pl.bralenor.mka.imka.R
import java.util.Calendar

object ParkingTimeUtils {
    fun setStopParkingTime(
        stopParking: Calendar,
        startParking: Calendar,
        parkingTimeEnum: ParkingTimeEnum
    ) {
        // Copying the start instant first means the result never depends on stopParking's old
        // value; Calendar.add then rolls over days, e.g. 23:30 with HOUR gives 00:30 the next day.
        stopParking.time = startParking.time
        when (parkingTimeEnum) {
            ParkingTimeEnum.CUSTOM -> stopParking.add(Calendar.MINUTE, 30)
            ParkingTimeEnum.THREE_HOURS -> stopParking.add(Calendar.HOUR_OF_DAY, 3)
            ParkingTimeEnum.HOUR -> stopParking.add(Calendar.HOUR_OF_DAY, 1)
            ParkingTimeEnum.TWO_HOURS -> stopParking.add(Calendar.HOUR_OF_DAY, 2)
        }
    }

    fun getTimeByEnum(parkingTimeEnum: ParkingTimeEnum, customMinutes: Int = 30): Int {
        // This when has no else branch, so a new ParkingTimeEnum constant must be added here and
        // in getParkingTimeText before it compiles.
        return when (parkingTimeEnum) {
            ParkingTimeEnum.CUSTOM -> customMinutes
            ParkingTimeEnum.THREE_HOURS -> 180
            ParkingTimeEnum.HOUR -> 60
            ParkingTimeEnum.TWO_HOURS -> 120
        }
    }

    fun getParkingTimeText(parkingTimeEnum: ParkingTimeEnum, context: Context): String {
        return when (parkingTimeEnum) {
            ParkingTimeEnum.CUSTOM -> context.getString(R.string.custom_time, 30)
            ParkingTimeEnum.THREE_HOURS -> context.getString(R.string.three_hours)
            ParkingTimeEnum.HOUR -> context.getString(R.string.one_hour)
            ParkingTimeEnum.TWO_HOURS -> context.getString(R.string.two_hours)
        }
    }
}
