/*
 * Backs the harvested free tickets screen. It copies all operators into an id-keyed map at
 * construction and exposes a live query over the free_tickets_harvested table that the database's
 * invalidation tracker refreshes, alongside loading and selection state.
 */
package app.rallevex.viewmodel;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;
import app.rallevex.RalleVexCallable;
import app.rallevex.FreeTicketRepository;
import app.repository.main.ParkingRepository;
import app.storage.OperatorDao;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.entity.OperatorsItem;

import proto.PreconditionsUtil;

public final class HarvestedTicketsViewModel
        extends PurchaseViewModel {

    public final ParkingRepository harvestedRepository;
    public final ImkaApi httpServices;
    public final LiveDataHolder harvestedLiveData;
    /**
     * loading starts false and selectedPosition starts at 0; the constructor sets neither.
     */
    public boolean loading;
    /**
     * Filled once from getAllOperators; with duplicate ids the later operator wins but keeps the
     * earlier position.
     */
    public LinkedHashMap<String, OperatorsItem> operatorsById;
    public int selectedPosition;
    /** The result of validating a harvested ticket (RalleVexHarvestCallback posts it). */
    public final c0_2 resultLiveData = new c0_2();

    public HarvestedTicketsViewModel(
            ParkingRepository ralleVexHarvestedRepository,
            ImkaApi httpServices) {
        super(ralleVexHarvestedRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(ralleVexHarvestedRepository, "ralleVexHarvestedRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.harvestedRepository = ralleVexHarvestedRepository;
        this.httpServices = httpServices;
        ArrayList operators = ((OperatorDao) ralleVexHarvestedRepository.operatorDao).getAllOperators();
        int capacity = PreconditionsUtil.expandCapacity(
                CollectionsKt
                        .collectionSizeOrDefault(operators, 10));
        // Operators keyed by id, sized for at least 16 entries.
        LinkedHashMap operatorsMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);

        for (Object operator : operators) {
            operatorsMap.put(((OperatorsItem) operator).getId(), operator);
        }

        this.operatorsById = operatorsMap;
        FreeTicketRepository harvestedDao = this.harvestedRepository.ralleVexHarvestedDao;
        // The statement selects every row with no filter, so the list grows with the table.
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * from free_tickets_harvested ");
        // The table name given here tells the invalidation tracker when to rerun the
        // RalleVexCallable; it must name the table the query reads, or inserts and deletes there
        // would not refresh the observers.
        this.harvestedLiveData = harvestedDao.database.invalidationTracker.createLiveData(
                new String[]{"free_tickets_harvested"},
                new RalleVexCallable(harvestedDao, statement, 0));
    }

}
