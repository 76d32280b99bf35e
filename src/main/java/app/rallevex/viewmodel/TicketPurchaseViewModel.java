/*
 * Keeps the state of a free ticket purchase: the repository and api it was built with, an item
 * list that starts empty, and the selection, quantity, lock and purchasing flag, which the
 * constructor leaves at their defaults.
 */
package app.rallevex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;
import app.repository.main.TicketRepository;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.TicketFreePackage;
import pl.bralenor.mka.imka.response.ticket.TicketLock;

import proto.PreconditionsUtil;

public final class TicketPurchaseViewModel
        extends PurchaseViewModel {

    public final MutableLiveData statusLiveData;
    public final ImkaApi httpServices;
    public final c0_2 confirmFreeTicketResponseState;
    public final TicketRepository repository;
    /**
     * selectedIndex and quantity start at 0, purchasing at false, and selectedPackage and
     * ticketLock at null, until they are set outside the constructor.
     */
    public int selectedIndex;
    public boolean purchasing;
    public TicketFreePackage selectedPackage;
    public int quantity;
    public TicketLock ticketLock;
    public ArrayList items;

    public TicketPurchaseViewModel(
            TicketRepository ralleVexRepository,
            ImkaApi httpServices) {

        super(ralleVexRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(ralleVexRepository, "ralleVexRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");

        this.repository = ralleVexRepository;
        this.httpServices = httpServices;
        this.items = new ArrayList();
        this.statusLiveData = new MutableLiveData();
        this.confirmFreeTicketResponseState = new c0_2();

    }

}
