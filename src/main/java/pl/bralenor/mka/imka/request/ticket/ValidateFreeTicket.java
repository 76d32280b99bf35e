/*
 * Immutable request holding one free-ticket id as a primitive long, stored without any range
 * check.
 */
package pl.bralenor.mka.imka.request.ticket;

public final class ValidateFreeTicket {
    private final long freeTicketId;

    public final long getFreeTicketId() {
        return this.freeTicketId;
    }

    public ValidateFreeTicket(long freeTicketId) {
        this.freeTicketId = freeTicketId;
    }
}
