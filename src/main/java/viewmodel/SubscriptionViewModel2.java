package viewmodel;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;
import app.repository3.TicketRepository;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;

import proto.PreconditionsUtil;

/**
 * The subscription notification screen's view model (the graph builds it from the ticket
 * repository): what its subscription-details request needs and the streams it observes.
 * apiClient and requestScope are the API and the device's application; loadingData takes the
 * request's error, resultData its reply.
 */
public final class SubscriptionViewModel2 extends PurchaseViewModel {
    public final TicketRepository subscriptionRepository;
    public final ImkaApi apiClient;
    public final AuthorizeApplication requestScope;
    public final c0_2 loadingData;
    public final c0_2 resultData = new c0_2();

    public SubscriptionViewModel2(TicketRepository subscriptionRepository, ImkaApi httpServices) {
        super(subscriptionRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(subscriptionRepository, "subscriptionRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.subscriptionRepository = subscriptionRepository;
        this.apiClient = httpServices;
        this.requestScope = authorizeApplication;
        this.loadingData = errorMsg;
    }
}
