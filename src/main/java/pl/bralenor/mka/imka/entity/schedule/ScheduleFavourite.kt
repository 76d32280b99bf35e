/*
 * Pairs route and stop ids with optional display texts and a mutable timetable request.
 */
package pl.bralenor.mka.imka.entity.schedule

import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest

data class ScheduleFavourite(
    val routeId: Long,
    val stopId: Long,
    val nameLine: String?,
    val nameDirection: String?,
    val stopName: String?,
    val iconType: String?,
    var request: GetTransportTimetableRequest?
)
