package pl.bralenor.mka.imka.request.planner

/**
 * Request params for planning journeys
 */
data class PlannerJourneysRequest(
    val fromLongitude: String = "19.9062",
    val fromLatitude: String = "50.075603",
    val toLongitude: String = "20.979610",
    val toLatitude: String = "50.008482",
    val dateTime: String = "2021-01-27T15:00:00.000Z",
    val optimizeType: String = "QUICK",
    val transportTypes: List<String> = listOf("BUS", "TRAM", "TRAIN", "MINIBUS"),
    val allowedOperators: List<Int> = emptyList(),
    val timeForTransfer: Int = 0,
    val arriveBy: Boolean = false,
    val avoidTransfers: Boolean? = null,
)
