package pl.bralenor.mka.imka.entity.beacon

/**
 * The beacon row the check-in/check-out screens keep: the device's last report (flags, stops,
 * distance) and the check-in and check-out stops and times, the ticket count and price. Every
 * column may be NULL in the table, so every field is nullable.
 */
data class Beacon(
    val deviceId: Int? = null,
    val deviceType: Int? = null,
    val moveFlag: Int? = null,
    val loginFlag: Int? = null,
    val gpsFix: Int? = null,
    val currentStop: Long? = null,
    val nextStop: Long? = null,
    val relation: Long? = null,
    val lastTime: Long? = null,
    val flag: Int? = null,
    val distance: Double? = null,
    val ciStopId: Long? = null,
    val coStopId: Long? = null,
    val ciTime: Long? = null,
    val coTime: Long? = null,
    val id: Int? = null,
    val price: String? = null,
    val ticketsCount: Int? = null,
    val currency: String? = null
)
