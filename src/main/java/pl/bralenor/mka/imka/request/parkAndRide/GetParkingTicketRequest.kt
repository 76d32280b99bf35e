package pl.bralenor.mka.imka.request.parkAndRide

/**
 * @param prTicket - Park&Ride ticket
 */
data class GetParkingTicketRequest(
    val prTicket: String
)
