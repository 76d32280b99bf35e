/*
 * Shared repository base for the train-stop features. On top of the six DAOs handled by
 * BaseAccountRepository, it keeps five more in public final fields for subclasses and callers.
 * getFirstTrainList reads trains for the given stop and line ids through TrainStopUtils, sorts
 * them and flags the first one. sendGoNextStep, and its static wrapper goNextStep, send a wizard
 * next-step request over the API and leave the answer to a WizardCallback. Subclasses reuse the
 * constructor and add their own DAOs.
 */
package app.repository2;

import android.content.Context;
import android.content.SharedPreferences;

import api.ImkaApi;

import app.api.callback.WizardCallback;
import kotlin.collections.CollectionsKt;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.dispatch2.StopOrderSelector;
import app.parking.dao.ParkedVehicleDao;
import app.sorting.KeyComparator;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import app.ticketing.BaseAccountRepository;
import app.vision.RequestHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.TrainStop;
import pl.bralenor.mka.imka.entity.TrainStopUtils;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import proto.PreconditionsUtil;

public class CoreRepository extends BaseAccountRepository {
    public final OrganizatorDao organizators;
    public final OperatorDao3 operators;
    public final TrainStopDao trainStops;
    public final LastTrainStopDao lastTrainStops;
    public final UpdateTicketsDao updateTickets;

    /**
     * All eleven parameters go through checkNotNullParam; six are forwarded to
     * BaseAccountRepository and the other five are kept in this class's fields.
     */
    public CoreRepository(SharedPreferences sharedPreferences, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, LastTrainStopDao lastTrainStopDao, OperatorDao3 operatorDao, OrganizatorDao organizatorDao, TrainStopDao trainStopDao, UpdateTicketsDao updateTicketsDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao) {
        PreconditionsUtil.checkNotNullParam(organizatorDao, "organizatorDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        PreconditionsUtil.checkNotNullParam(trainStopDao, "trainStopDao");
        PreconditionsUtil.checkNotNullParam(lastTrainStopDao, "lastTrainStopDao");
        PreconditionsUtil.checkNotNullParam(updateTicketsDao, "updateTicketsDao");
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.organizators = organizatorDao;
        this.operators = operatorDao;
        this.trainStops = trainStopDao;
        this.lastTrainStops = lastTrainStopDao;
        this.updateTickets = updateTicketsDao;
    }

    public final ArrayList getFirstTrainList(List stopIds, List lineIds) {
        TrainStopUtils trainStopUtils = TrainStopUtils.INSTANCE;
        Collection trains = trainStopUtils.getTrains(trainStops, stopIds, lineIds);
        // sortedWith returns a new sorted list and leaves the collection from getTrains unchanged.
        // When getTrains yields null, list stays null and the method returns an empty result.
        List list = trains != null ? CollectionsKt.sortedWith(trains, new KeyComparator(StopOrderSelector.INSTANCE, 2)) : null;
        // The first entry of the sorted list is flagged as the first train.
        if (list != null && !trains.isEmpty()) {
            ((TrainStop) list.get(0)).setFirst(Boolean.TRUE);
        }
        // The result is always a fresh ArrayList copy that callers may modify. The TrainStop
        // objects in it are the same ones getTrains returned, so the first flag set above is
        // visible on those objects too.
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            arrayList.addAll(list);
        }
        return arrayList;
    }

    public final void sendGoNextStep(ImkaApi httpServices, AuthorizeApplication authorizeApplication, CDMWizzardNextStepRequest request, Context context, androidx.lifecycle.c0_2 responseData, androidx.lifecycle.c0_2 _errorMsg, RequestName requestName) {
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(request, "request");
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(responseData, "responseData");
        PreconditionsUtil.checkNotNullParam(_errorMsg, "_errorMsg");
        PreconditionsUtil.checkNotNullParam(requestName, "requestName");
        // The request is built by RequestHelpers and then enqueued, so this method returns without
        // waiting. The context, both androidx.lifecycle holders and the value 2 are handed to the
        // WizardCallback that receives the answer.
        RequestHelpers.buildNextStepCall(httpServices, authorizeApplication, request, requestName).enqueue(new WizardCallback(context, _errorMsg, responseData, 2));
    }

    /**
     * Static shortcut that always sends the request under RequestName.goNextStep, for callers that
     * do not choose a request name themselves.
     */
    public static void goNextStep(CoreRepository coreRepository, ImkaApi httpServices, AuthorizeApplication authorizeApplication, CDMWizzardNextStepRequest request, Context context, androidx.lifecycle.c0_2 responseData, androidx.lifecycle.c0_2 _errorMsg) {
        coreRepository.sendGoNextStep(httpServices, authorizeApplication, request, context, responseData, _errorMsg, RequestName.goNextStep);
    }
}
