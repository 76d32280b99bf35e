/*
 * Records a periodic single-ticket purchase together with its weekday and time of day. If the same
 * ticket has been bought before at about the same weekday and time, it also schedules a reminder.
 * It only acts when the view model holds a periodCycleTicket: it prunes old rows, stamps the
 * ticket with the current minute, looks for a matching purchase on today's date, and then inserts
 * the ticket. Only when no same-date match exists does it search across all dates on the same
 * weekday. Two or more such matches produce an SIAlarm row and a MyWork request that is delayed
 * until a week later, ten minutes early.
 */
package app.tickets;

import app.work.WorkRequestBuilder;
import app.work.OverwritingMergerBuilder;
import app.work.OverwritingMergerRequest;
import androidx.work.Data;

import android.content.Context;
import android.database.Cursor;

import app.work2.WorkManagerInstance;

import app.vision.GeneralUtils;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.beacon2.BeaconEventHandler;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.entity.si.SIAlarm;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.ui.si.MyWork;

import com.google.gson.Gson;

import app.storage.DbUtil;
import app.storage.AppUtils;

import app.ticketing.SiTicketStorage;

import storage.SiPeriodCycleTicketDao;
import storage.SiDao;

import app.ui.actions.RoomStatement;

import app.billing.RequestSigner;

import app.wizard.WizardUtils;
import app.wizard.JourneyUtils;

import comparators.VehicleComparator;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import coroutine.SuspendLambdaBase;
import kotlin.coroutines.Continuation;

/**
 * The context is only used to reach WorkManagerInstance. The view model supplies periodCycleTicket
 * and ticketRepository.
 */
public final class SchedulePeriodCycleAlarmContinuation extends SuspendLambdaBase implements Function1 {
    public final Context context;
    public final TicketPurchaseViewModel viewModel;

    /**
     * Returns Unit in every branch. When periodCycleTicket is null, nothing is deleted, written or
     * scheduled.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ArrayList arrayList;
        GeneralUtils.throwIfFailed(result);
        TicketPurchaseViewModel ticketPurchaseViewModel = this.viewModel;
        final SIPeriodCycleSingleTickets sIPeriodCycleSingleTickets = ticketPurchaseViewModel.periodCycleTicket;
        if (sIPeriodCycleSingleTickets != null) {
            Context context = this.context;
            SiTicketStorage siTicketStorage = ticketPurchaseViewModel.ticketRepository;
            siTicketStorage.getClass();
            PreconditionsUtil.checkNotNullParam(context, "context");
            // Drop entries older than one month
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.MONTH, -1);
            // Calendar.add moves back one month and clamps the day, so 31 March gives the last day
            // of February as the cutoff in epoch milliseconds.
            long timeInMillis = instance.getTimeInMillis();
            SiPeriodCycleTicketDao siPeriodCycleTicketDao = siTicketStorage.siPeriodCycleSingleTicketsDao;
            siPeriodCycleTicketDao.database.assertNotSuspendingTransaction();
            // The compiled statement is borrowed from the DAO and released in finally so it can be
            // reused; its single parameter is the cutoff.
            SupportSQLiteStatement acquire = siPeriodCycleTicketDao.deleteAnsweredBeforeStatement.acquire();
            acquire.bindLong(1, timeInMillis);
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            siPeriodCycleTicketDao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                siPeriodCycleTicketDao.database.setTransactionSuccessful();
            } finally {
                siPeriodCycleTicketDao.database.endTransaction();
                siPeriodCycleTicketDao.deleteAnsweredBeforeStatement.release(acquire);
            }
            Calendar instance2 = Calendar.getInstance();
            // SECOND (13) and MILLISECOND (14) are zeroed, so the day stored on the ticket is the
            // current minute.
            instance2.set(13, 0);
            instance2.set(14, 0);
            instance2.get(6);
            sIPeriodCycleSingleTickets.setDay(instance2);
            // DAY_OF_WEEK (7) runs from Sunday = 1 to Saturday = 7, so dayName is 0 for Sunday
            // through 6 for Saturday.
            sIPeriodCycleSingleTickets.setDayName(instance2.get(7) - 1);
            // hoursMinutes counts minutes since midnight from HOUR_OF_DAY (11) and MINUTE (12):
            // 08:20 gives 8 * 60 + 20 = 500.
            int i = (instance2.get(11) * 60) + instance2.get(12);
            sIPeriodCycleSingleTickets.setHoursMinutes(i);
            // dayOfYear is DAY_OF_YEAR (6), from 1 to 366. It is what ties the first query to
            // today's date.
            sIPeriodCycleSingleTickets.setDayOfYear(instance2.get(6));
            Calendar day = sIPeriodCycleSingleTickets.getDay();
            PreconditionsUtil.checkNotNullParam(day, "cal");
            // Window of 15 minutes around the purchase time, in minutes of the day
            int i2 = (day.get(12) + (day.get(11) * 60)) - 15;
            int i3 = (day.get(12) + (day.get(11) * 60)) + 15;
            SiPeriodCycleTicketDao siPeriodCycleTicketDao2 = siTicketStorage.siPeriodCycleSingleTicketsDao;
            // The query compares the request column with this exact Gson text, so only rows whose
            // stored request equals the string are found.
            String json = new Gson().toJson(sIPeriodCycleSingleTickets.getRequest());
            PreconditionsUtil.checkNotNullWithSuffix(json, "Gson().toJson(\n         …ets.request\n            )");
            int dayName = sIPeriodCycleSingleTickets.getDayName();
            int i4 = instance2.get(6);
            siPeriodCycleTicketDao2.getClass();
            // Binds five values: request JSON, weekday, low and high window bounds, and today's
            // day of year. Rows whose response is null or empty are excluded, so only purchases
            // that got a response count.
            RoomStatement acquire2 = RoomStatement.acquire(5, "SELECT * from si_period_cycle_single_tickets where request =? AND dayName =? AND hoursMinutes BETWEEN ? AND ? AND dayOfYear == ? and response is not null and response != ''");
            acquire2.bindString(1, json);
            acquire2.bindLong(2, dayName);
            acquire2.bindLong(3, i2);
            acquire2.bindLong(4, i3);
            acquire2.bindLong(5, i4);
            siPeriodCycleTicketDao2.database.assertNotSuspendingTransaction();
            // The cursor is closed and the statement released in finally, including when a column
            // lookup throws because a column is missing.
            Cursor query = DbUtil.query(siPeriodCycleTicketDao2.database, acquire2, false);
            try {
                int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(query, "day");
                int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(query, "request");
                int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(query, "operatorId");
                int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(query, "favouriteTicketOperatorId");
                int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(query, "valueSteps");
                int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(query, "missesSteps");
                int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(query, "walletId");
                int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(query, "dayName");
                int columnIndexOrThrow9 = AppUtils.getColumnIndexOrThrow(query, "hoursMinutes");
                int columnIndexOrThrow10 = AppUtils.getColumnIndexOrThrow(query, "dayOfYear");
                int columnIndexOrThrow11 = AppUtils.getColumnIndexOrThrow(query, "response");
                // Each row is rebuilt as an SIPeriodCycleSingleTickets. Nullable text columns are
                // read as null. The day goes through BeaconEventHandler.toCal and the request
                // through RequestSigner.parseNextStepRequest. Both step lists go through
                // WizardUtils.parseStepValues and the response through
                // JourneyUtils.parseWizardSteps.
                arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    Long valueOf = query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow));
                    siPeriodCycleTicketDao2.calendarConverter.getClass();
                    Calendar calendar2 = BeaconEventHandler.toCal(valueOf);
                    String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    siPeriodCycleTicketDao2.requestConverter.getClass();
                    CDMWizzardNextStepRequest parseNextStepRequest = RequestSigner.parseNextStepRequest(string);
                    String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                    String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                    siPeriodCycleTicketDao2.listConverter.getClass();
                    List parseStepValues = WizardUtils.parseStepValues(string4);
                    String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                    siPeriodCycleTicketDao2.listConverter.getClass();
                    List parseStepValues2 = WizardUtils.parseStepValues(string5);
                    String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                    int i6 = query.getInt(columnIndexOrThrow8);
                    int i7 = query.getInt(columnIndexOrThrow9);
                    int i8 = query.getInt(columnIndexOrThrow10);
                    String string7 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                    siPeriodCycleTicketDao2.stringListConverter.getClass();
                    arrayList.add(new SIPeriodCycleSingleTickets(calendar2, parseNextStepRequest, string2, string3, parseStepValues, parseStepValues2, string6, i6, i7, i8, JourneyUtils.parseWizardSteps(string7)));
                }
            } finally {
                query.close();
                acquire2.release();
            }
            // The insert comes after the same-date query, which keeps the ticket being saved out
            // of that query's results.
            SiPeriodCycleTicketDao siPeriodCycleTicketDao3 = siTicketStorage.siPeriodCycleSingleTicketsDao;
            siPeriodCycleTicketDao3.database.assertNotSuspendingTransaction();
            siPeriodCycleTicketDao3.database.beginTransaction();
            try {
                // The insert runs in its own transaction. A failure rolls it back and propagates,
                // so no reminder is scheduled.
                siPeriodCycleTicketDao3.insertAdapter25.insert(sIPeriodCycleSingleTickets);
                siPeriodCycleTicketDao3.database.setTransactionSuccessful();
            } finally {
                siPeriodCycleTicketDao3.database.endTransaction();
            }
            // No purchase of this ticket today yet: look for the same ticket on this weekday at this time
            if (arrayList.isEmpty()) {
                // This branch is only reached when the same-date query returned no rows; otherwise
                // the run ends after the insert.
                Calendar day2 = sIPeriodCycleSingleTickets.getDay();
                PreconditionsUtil.checkNotNullParam(day2, "cal");
                // The window is recomputed from the same stored day, so its bounds equal the first
                // query's.
                int i9 = (day2.get(12) + (day2.get(11) * 60)) - 15;
                int i10 = (day2.get(12) + (day2.get(11) * 60)) + 15;
                Calendar.getInstance();
                SiPeriodCycleTicketDao siPeriodCycleTicketDao4 = siTicketStorage.siPeriodCycleSingleTicketsDao;
                String json2 = new Gson().toJson(sIPeriodCycleSingleTickets.getRequest());
                PreconditionsUtil.checkNotNullWithSuffix(json2, "Gson().toJson(\n         …ets.request\n            )");
                int dayName2 = sIPeriodCycleSingleTickets.getDayName();
                siPeriodCycleTicketDao4.getClass();
                // Binds four values; the dayOfYear condition is dropped. Matches can therefore
                // come from any date still in the table on the same weekday, including the ticket
                // just inserted if its response is non-empty.
                RoomStatement acquire3 = RoomStatement.acquire(4, "SELECT * from si_period_cycle_single_tickets where request =? AND dayName =? AND hoursMinutes BETWEEN ? AND ? and response is not null and response != ''");
                acquire3.bindString(1, json2);
                acquire3.bindLong(2, dayName2);
                acquire3.bindLong(3, i9);
                acquire3.bindLong(4, i10);
                siPeriodCycleTicketDao4.database.assertNotSuspendingTransaction();
                Cursor query2 = DbUtil.query(siPeriodCycleTicketDao4.database, acquire3, false);
                try {
                    int columnIndexOrThrow12 = AppUtils.getColumnIndexOrThrow(query2, "day");
                    int columnIndexOrThrow13 = AppUtils.getColumnIndexOrThrow(query2, "request");
                    int columnIndexOrThrow14 = AppUtils.getColumnIndexOrThrow(query2, "operatorId");
                    int columnIndexOrThrow15 = AppUtils.getColumnIndexOrThrow(query2, "favouriteTicketOperatorId");
                    int columnIndexOrThrow16 = AppUtils.getColumnIndexOrThrow(query2, "valueSteps");
                    int columnIndexOrThrow17 = AppUtils.getColumnIndexOrThrow(query2, "missesSteps");
                    int columnIndexOrThrow18 = AppUtils.getColumnIndexOrThrow(query2, "walletId");
                    int columnIndexOrThrow19 = AppUtils.getColumnIndexOrThrow(query2, "dayName");
                    int columnIndexOrThrow20 = AppUtils.getColumnIndexOrThrow(query2, "hoursMinutes");
                    int columnIndexOrThrow21 = AppUtils.getColumnIndexOrThrow(query2, "dayOfYear");
                    int columnIndexOrThrow22 = AppUtils.getColumnIndexOrThrow(query2, "response");
                    // arrayList is replaced by this query's rows, and the earlier empty list is
                    // dropped.
                    arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        Long valueOf2 = query2.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow12));
                        siPeriodCycleTicketDao4.calendarConverter.getClass();
                        Calendar calendar3 = BeaconEventHandler.toCal(valueOf2);
                        String string8 = query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13);
                        siPeriodCycleTicketDao4.requestConverter.getClass();
                        CDMWizzardNextStepRequest parseNextStepRequest2 = RequestSigner.parseNextStepRequest(string8);
                        String string9 = query2.isNull(columnIndexOrThrow14) ? null : query2.getString(columnIndexOrThrow14);
                        String string10 = query2.isNull(columnIndexOrThrow15) ? null : query2.getString(columnIndexOrThrow15);
                        String string11 = query2.isNull(columnIndexOrThrow16) ? null : query2.getString(columnIndexOrThrow16);
                        siPeriodCycleTicketDao4.listConverter.getClass();
                        List parseStepValues3 = WizardUtils.parseStepValues(string11);
                        String string12 = query2.isNull(columnIndexOrThrow17) ? null : query2.getString(columnIndexOrThrow17);
                        siPeriodCycleTicketDao4.listConverter.getClass();
                        List parseStepValues4 = WizardUtils.parseStepValues(string12);
                        String string13 = query2.isNull(columnIndexOrThrow18) ? null : query2.getString(columnIndexOrThrow18);
                        int i11 = query2.getInt(columnIndexOrThrow19);
                        int i12 = query2.getInt(columnIndexOrThrow20);
                        int i13 = query2.getInt(columnIndexOrThrow21);
                        String string14 = query2.isNull(columnIndexOrThrow22) ? null : query2.getString(columnIndexOrThrow22);
                        siPeriodCycleTicketDao4.stringListConverter.getClass();
                        arrayList.add(new SIPeriodCycleSingleTickets(calendar3, parseNextStepRequest2, string9, string10, parseStepValues3, parseStepValues4, string13, i11, i12, i13, JourneyUtils.parseWizardSteps(string14)));
                    }
                } finally {
                    query2.close();
                    acquire3.release();
                }
                // Bought repeatedly: schedule a reminder next week, ten minutes before the usual time
                if (arrayList.size() >= 2) {
                    // The rows are sorted with VehicleComparator(29). The first row supplies both
                    // the reminder's hour and minute and the id handed to the worker.
                    List sortedWith = CollectionsKt.sortedWith(arrayList, new VehicleComparator(29));
                    SIPeriodCycleSingleTickets sIPeriodCycleSingleTickets2 = (SIPeriodCycleSingleTickets) sortedWith.get(0);
                    Calendar day3 = sIPeriodCycleSingleTickets2.getDay();
                    Calendar instance4 = Calendar.getInstance();
                    // Starts from today's date with that row's hour and minute and zeroed seconds.
                    // It then moves 7 days ahead and 10 minutes back: a usual time of 08:20 on a
                    // Monday gives next Monday at 08:10.
                    instance4.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
                    instance4.set(11, day3.get(11));
                    instance4.set(12, day3.get(12));
                    instance4.set(13, 0);
                    instance4.set(14, 0);
                    instance4.add(14, 0);
                    instance4.add(6, 7);
                    instance4.add(12, -10);
                    HashMap hashMap = new HashMap();
                    // The chosen row's day in epoch milliseconds is both the first SIAlarm value
                    // and the "id" entry in the worker's input, which links the alarm row to the
                    // work request.
                    long timeInMillis2 = sIPeriodCycleSingleTickets2.getDay().getTimeInMillis();
                    hashMap.put("id", Long.valueOf(timeInMillis2));
                    SiDao siDao = siTicketStorage.siAlarmDao;
                    SIAlarm sIAlarm = new SIAlarm(timeInMillis2, instance4.getTimeInMillis());
                    siDao.database.assertNotSuspendingTransaction();
                    // The alarm row is committed in its own transaction before any work is built
                    // or enqueued.
                    siDao.database.beginTransaction();
                    try {
                        siDao.insertAdapter24.insert(sIAlarm);
                        siDao.database.setTransactionSuccessful();
                    } finally {
                        siDao.database.endTransaction();
                    }
                    WorkRequestBuilder workRequestBuilder = new OverwritingMergerBuilder(MyWork.class);
                    // The worker input holds a single entry, the id.
                    Data workData = new Data(hashMap);
                    Data.toByteArrayInternal(workData);
                    workRequestBuilder.workSpec.input = workData;
                    // The delay is the reminder time minus now. Converting with MILLISECONDS
                    // leaves it unchanged. Because the matched time lies within 15 minutes of now,
                    // the delay falls between about 7 days minus 25 minutes and 7 days plus 5
                    // minutes.
                    long timeInMillis3 = instance4.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    PreconditionsUtil.checkNotNullParam(timeUnit, "timeUnit");
                    workRequestBuilder.workSpec.initialDelay = timeUnit.toMillis(timeInMillis3);
                    // A delay at or above Long.MAX_VALUE minus the current time throws
                    // IllegalArgumentException. This happens after the SIAlarm row has already
                    // been committed.
                    if (Long.MAX_VALUE - System.currentTimeMillis() <= workRequestBuilder.workSpec.initialDelay) {
                        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!".toString());
                    }
                    OverwritingMergerRequest overwritingMergerRequest = workRequestBuilder.build();
                    WorkManagerInstance.getInstance(context).enqueue(overwritingMergerRequest);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the view model and context that create() passes on to each new instance.
     */
    public SchedulePeriodCycleAlarmContinuation(TicketPurchaseViewModel ticketPurchaseViewModel, Context context, Continuation continuation) {
        super(1, continuation);
        this.viewModel = ticketPurchaseViewModel;
        this.context = context;
    }

    /**
     * Makes a new instance over the same view model and context, bound to the given continuation.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        return new SchedulePeriodCycleAlarmContinuation(this.viewModel, this.context, continuation);
    }

    /**
     * Each call builds a new instance and runs its body with Unit as the resumed value.
     */
    @Override
    public final Object invoke(Object obj) {
        return ((SchedulePeriodCycleAlarmContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
