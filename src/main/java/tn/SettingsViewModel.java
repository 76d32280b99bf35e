package tn;

import api.ImkaApi;

import app.repository3.TicketRepository;

import java.util.Objects;

import pl.bralenor.mka.imka.response.ticket.PaymentCard;

/**
 * The subscription settings screen's view model (written from its callers): the subscription
 * edited and whether the screen's card and renewal switch differ from it.
 */
public final class SettingsViewModel extends BaseSubscriptionViewModel {

    public SettingsViewModel(TicketRepository ticketRepository, ImkaApi httpServices) {
        super(ticketRepository, httpServices);
    }

    /** True when the card chosen or the renewal switch differs from the subscription's own. */
    public final boolean hasChanges(PaymentCard card, boolean renew) {
        if (subscription == null) {
            return false;
        }
        String saved = subscription.getPaymentCard() != null ? subscription.getPaymentCard().getIdentifier() : null;
        String chosen = card != null ? card.getIdentifier() : null;
        return !Objects.equals(saved, chosen) || !Objects.equals(subscription.getRenewSubscription(), renew);
    }
}
