package pl.bralenor.mka.imka.request.event;

import proto.PreconditionsUtil;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.entity.PurchaseTicketEvent;

/**
 * Buy tickets for event's {@link BuyTicketsEventRequest} object class used for api requests.
 *
 * @property idEvent event id.
 * @property paymentType payment type.
 * @property pin optional pin.
 * @property tickets list of purchased tickets {@link PurchaseTicketEvent}.
 * @see PaymentType
 * @see PurchaseTicketEvent
 */
public final class BuyTicketsEventRequest {

    private final long idEvent;
    private final PaymentType paymentType;
    private final String pin;
    private final List<PurchaseTicketEvent> tickets;

    /**
     * @param idEvent event id.
     * @param paymentType payment type.
     * @param pin optional pin.
     * @param tickets list of purchased tickets {@link PurchaseTicketEvent}.
     * @see PaymentType
     * @see PurchaseTicketEvent
     */
    public BuyTicketsEventRequest(long idEvent, PaymentType paymentType, String pin, List<PurchaseTicketEvent> tickets) {
        super();
        PreconditionsUtil.checkNotNullParam(paymentType, "paymentType");
        PreconditionsUtil.checkNotNullParam(tickets, "tickets");
        this.idEvent = idEvent;
        this.paymentType = paymentType;
        // pin is the only reference argument left unchecked, so null stands for no pin.
        this.pin = pin;
        this.tickets = tickets;
    }

    // Uses null for pin when bit 4 of the mask is set.
    public BuyTicketsEventRequest(
            long idEvent,
            PaymentType paymentType,
            String pin,
            List tickets,
            int mask,
            DefaultConstructorMarker marker) {
        // Only bit 4 is read, and the other bits and the marker are ignored. Example: mask 4 or 5
        // gives a null pin even when one is passed, while mask 0 or 2 keeps it.
        this(idEvent, paymentType, ((mask & 4) != 0) ? null : pin, tickets);
    }

    public final long getIdEvent() {
        return this.idEvent;
    }

    public final PaymentType getPaymentType() {
        return this.paymentType;
    }

    public final String getPin() {
        return this.pin;
    }

    public final List<PurchaseTicketEvent> getTickets() {
        return this.tickets;
    }
}
