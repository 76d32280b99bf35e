package pl.bralenor.mka.imka.entity.beacon

import pl.bralenor.mka.imka.response.cico.CoursesItem

/**
 * A beacon reading kept in beacon_entity_ext while a check-in lasts: the device's state, the
 * check-in and check-out stops and times, and the course it belongs to.
 */
data class BeaconEntityExt(
    var deviceId: Int,
    var deviceType: Int,
    var moveFlag: Int,
    var loginFlag: Int,
    var gpsFix: Int,
    var currentStop: Long,
    var nextStop: Long,
    var relation: Long,
    var lastTime: Long,
    var flag: Int,
    var distance: Double,
    var course: CoursesItem?,
    var ciStopId: Long?,
    var id: Int?,
    var coStopId: Long?,
    var ciTime: Long?,
    var coTime: Long?,
    var price: String?,
    var ticketsCount: Int?,
    var currency: String?,
    var uuid: String?
)
{
    /** The empty reading the ranging callback fills in field by field (the database gives the id). */
    constructor() : this(0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, 0, 0.0, null, null, null, null, null, null, null, null, null, null)
}
