/*
 * Holds a period's stop count, cost and journey time as text, with an optional per-day list.
 */
package pl.bralenor.mka.imka.entity.cico

data class CICOStatistics(
        var stopCount: Int,
        var cost: Double,
        var journeyTime: String,
        var periodBegin: String,
        var periodEnd: String,
        var dayStatsList: List<CICOStatisticsForDay> = emptyList())
