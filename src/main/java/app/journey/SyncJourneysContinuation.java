/*
 * Coroutine body that refreshes stored active journeys and then acts on the first one or clears
 * the saved journey state. It runs the DAO's prepared update in one transaction and inserts one
 * JourneysActiveId per id in a second. It then branches on whether any ids were given, and finally
 * saves targetAddress under targetAddressKey when it is set. invoke runs a fresh copy straight
 * through with Unit.
 */
package app.journey;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.dispatch2.AppDispatchers;

import app.location.dao.LocationDaos;

import app.ui.PostJourneyBlock;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import app.vision.PlacesRequestSender;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;

import coroutines.lambda.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.planner.JourneysActiveId;

import proto.PreconditionsUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyncJourneysContinuation extends SuspendLambdaBase implements Function1 {
    public final AuthorizeApplication authorization;
    public final Context context;
    public final LocationDaos database;
    public final ImkaApi httpServices;
    public final List journeyIds;
    public final c0_2 owner;
    public final c0_2 owner2;
    public final SharedPreferences preferences;
    public final String targetAddress;
    public final String targetAddressKey;

    public SyncJourneysContinuation(LocationDaos database, List journeyIds, SharedPreferences preferences, ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context, c0_2 owner, c0_2 owner2, String targetAddress, String targetAddressKey, Continuation continuation) {
        super(1, continuation);
        this.database = database;
        this.journeyIds = journeyIds;
        this.preferences = preferences;
        this.httpServices = httpServices;
        this.authorization = authorizeApplication;
        this.context = context;
        this.owner = owner;
        this.owner2 = owner2;
        this.targetAddress = targetAddress;
        this.targetAddressKey = targetAddressKey;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // create forwards all ten captured values, so the copy that invoke runs sees the same
        // inputs as this instance.
        return new SyncJourneysContinuation(this.database, this.journeyIds, this.preferences, this.httpServices, this.authorization, this.context, this.owner, this.owner2, this.targetAddress, this.targetAddressKey, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SyncJourneysContinuation syncJourneysContinuation = (SyncJourneysContinuation) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        syncJourneysContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        LocationDaos database = this.database;
        // Statements run directly on this thread inside explicit transactions. The assert makes
        // the call fail if it is made from within a suspending Room transaction.
        database.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.updateDao.acquire();
        database.database.beginTransaction();
        try {
            // The prepared update runs with no bound arguments, and its row count is ignored.
            statement.executeUpdateDelete();
            database.database.setTransactionSuccessful();
        } finally {
            // The transaction is ended even on failure, which rolls it back unless
            // setTransactionSuccessful was reached. The acquired statement is then released.
            database.database.endTransaction();
            database.updateDao.release(statement);
        }
        List list = this.journeyIds;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element must be a Number; a null element or a non-Number throws here. Order is
            // kept, so element 0 of journeyIds becomes element 0 of arrayList.
            long longValue = ((Number) it.next()).longValue();
            arrayList.add(new JourneysActiveId(longValue));
        }
        LocationDaos database2 = this.database;
        database2.database.assertNotSuspendingTransaction();
        database2.database.beginTransaction();
        try {
            // All new rows go in one transaction, which starts only after the update's transaction
            // has already committed.
            database2.insertDao.insert(arrayList);
            database2.database.setTransactionSuccessful();
        } finally {
            database2.database.endTransaction();
        }
        // The value is read before branching. The default is -1 when no journeyId was saved, so
        // only a stored value of 0 or more triggers the removals below.
        long j = this.preferences.getLong("journeyId", -1L);
        if (!arrayList.isEmpty()) {
            ImkaApi httpServices = this.httpServices;
            AuthorizeApplication authorizeApplication = this.authorization;
            Context context = this.context;
            c0_2 owner = this.owner;
            Object obj2 = arrayList.get(0);
            PreconditionsUtil.checkNotNullWithSuffix(obj2, "listTmp[0]");
            // Only the first active id is sent, along with the preferences and both owners. The
            // remaining ids are stored but not requested here.
            PlacesRequestSender.send(httpServices, authorizeApplication, context, owner, (JourneysActiveId) obj2, this.preferences, this.owner2);
        } else {
            if (j > -1) {
                SharedPreferences sharedPreferences = this.preferences;
                PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
                // Each key is removed through its own edit and applied separately.
                sharedPreferences.edit().remove("active_journey").apply();
                sharedPreferences.edit().remove("targetLocationAddress").apply();
                sharedPreferences.edit().remove("journeyId").apply();
            }
            c0_2 owner2 = this.owner2;
            CoroutineDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
            // Whether or not keys were removed, a coroutine on the main dispatcher runs
            // ClearJourneyContinuation against owner2 through PostJourneyBlock.
            CoroutineLauncher.launch(GeneralUtils.createScope(Dispatchers.getMain()), null, new PostJourneyBlock(new ClearJourneyContinuation(owner2, null), null), 3);
        }
        // Runs on both branches. A null or empty targetAddress leaves the stored value untouched.
        if (!TextUtils.isEmpty(this.targetAddress)) {
            this.preferences.edit().putString(this.targetAddressKey, this.targetAddress).apply();
        }
        return Unit.INSTANCE;
    }
}
