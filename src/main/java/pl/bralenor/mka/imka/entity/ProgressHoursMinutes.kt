package pl.bralenor.mka.imka.entity

/** A time span as parts with the seek bar position it stands for (per cent of ten hours). */
data class ProgressHoursMinutes(val progress: Int, val hoursMinutesSec: HoursMinutesSec)
