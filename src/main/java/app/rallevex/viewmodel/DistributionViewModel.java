/*
 * Holds the state of a distribution selection screen: a map of all stored operators keyed by id,
 * built once when the view model is created, alongside the chosen distribution, the distribution
 * list and a MutableLiveData for results.
 */
package app.rallevex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;
import app.repository.main.TicketRepository;
import app.storage.OperatorDao;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.response.ticket.DistributionsItem;

import proto.PreconditionsUtil;

public final class DistributionViewModel
        extends PurchaseViewModel {

    public final MutableLiveData resultLiveData;
    public final ImkaApi httpServices;
    public final c0_2 liveData;
    public LinkedHashMap operatorsById;
    /**
     * The selected distribution and the distribution list are both left null by the constructor.
     */
    public DistributionsItem selectedDistribution;
    public List distributions;
    public DistributionViewModel(
            TicketRepository ralleVexRepository,
            ImkaApi httpServices) {
        super(ralleVexRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(ralleVexRepository, "ralleVexRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.httpServices = httpServices;
        // Read once in the constructor, so the map is a snapshot and later DAO changes do not
        // reach operatorsById unless it is replaced.
        ArrayList operators = ((OperatorDao) ralleVexRepository.operatorDao).getAllOperators();
        int capacity = PreconditionsUtil.expandCapacity(
                CollectionsKt.collectionSizeOrDefault(operators, 10));
        // Operators keyed by id, sized for at least 16 entries.
        LinkedHashMap operatorsMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // A LinkedHashMap keeps the DAO's order; if two operators share an id, the later one
        // replaces the value but keeps the first one's position.
        for (Object operator : operators) {
            operatorsMap.put(((OperatorsItem) operator).getId(), operator);
        }

        this.operatorsById = operatorsMap;
        this.liveData = new c0_2();
        this.resultLiveData = new MutableLiveData();

    }

}
