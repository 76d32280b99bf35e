// The parts of Journey.kt that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import app.ui.DateUtils

// ---- members ----
    fun calculateJourneyOffset(date: String, durationSeconds: Int): Int {
        val formatedTime = DateUtils.toDateTimeString(date)
        val calendar = DateUtils.toWarsawCalendar(Calendar.getInstance())
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // This replaces the whole time, so the result keeps the seconds parsed from date.
        calendar.time = DateUtils.parseDate(formatedTime, "yyyy-MM-dd HH:mm:ss")
        val durationMinutes = durationSeconds / 60

        // Only now is cut to the whole minute. Example: date 10:05:00 and now 10:00:40 give
        // 10:00:00, so the offset is 300. A past date gives a negative offset.
        val now =
            DateUtils.toWarsawCalendar(Calendar.getInstance())
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)


        val offset = calendar.time.time - now.time.time
        return (offset / 1000).toInt()
    }

    /**
     * True up to and including the start instant.
     */
    fun checkIfIsNotToGo(): Boolean {
        val formatedTime = DateUtils.toDateTimeString(startTime)
        val startTimeCalendar = DateUtils.parseDate(formatedTime, "yyyy-MM-dd HH:mm:ss")
        val nowCalendar = DateUtils.toWarsawCalendar(Calendar.getInstance())
        return nowCalendar.time.time <= startTimeCalendar.time
    }

    /**
     * True up to and including the end instant.
     */
    fun checkIfNotToLate(): Boolean {
        val formattedTime = DateUtils.toDateTimeString(endTime)
        val endTimeCalendar = DateUtils.parseDate(formattedTime, "yyyy-MM-dd HH:mm:ss")
        val nowCalendar = DateUtils.toWarsawCalendar(Calendar.getInstance())
        return nowCalendar.time.time <= endTimeCalendar.time
    }
