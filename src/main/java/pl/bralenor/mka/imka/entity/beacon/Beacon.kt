package pl.bralenor.mka.imka.entity.beacon

/**
 * The beacon table's row: the last state read from a vehicle's beacon and the check-in it
 * belongs to.
 */
data class Beacon(
    var deviceId: Int?,
    var deviceType: Int?,
    var moveFlag: Int?,
    var loginFlag: Int?,
    var gpsFix: Int?,
    var currentStop: Long?,
    var nextStop: Long?,
    var relation: Long?,
    var lastTime: Long?,
    var flag: Int?,
    var distance: Double?,
    var ciStopId: Long?,
    var coStopId: Long?,
    var ciTime: Long?,
    var coTime: Long?,
    var id: Int?,
    var price: String?,
    var ticketsCount: Int?,
    var currency: String?
)
