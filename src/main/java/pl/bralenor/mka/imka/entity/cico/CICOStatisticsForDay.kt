/*
 * Holds one day's stop count, duration and label; cost defaults to 1.0 when omitted.
 */
package pl.bralenor.mka.imka.entity.cico

data class CICOStatisticsForDay(
        var stopsCount: Int,
        var duration: Int,
        var dateLabel: String,
        var cost: Double = 1.toDouble())
