package pl.bralenor.mka.imka.ui.si;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.storage.OperatorDao3;

import dagger.android.HasAndroidInjector;

import pl.bralenor.mka.imka.service.MyIntentService;

import storage.SiDao;
import storage.SiPeriodCycleTicketDao;

/**
 * The period-cycle ticket's reminder, which SchedulePeriodCycleAlarmContinuation enqueues a week
 * after a repeated purchase with the ticket's id under "id". When it runs, it hands that id to
 * MyIntentService as ACTION_SI_ID, whose coroutine deletes the stored alarm and shows the
 * purchase reminder. The graph (ActivityMembersInjector3 kind 9) sets the DAOs.
 */
public final class MyWork extends Worker {
    public SiDao siDao;
    public SiPeriodCycleTicketDao siPeriodCycleTicketDao;
    public OperatorDao3 operatorDao;

    public MyWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        ((HasAndroidInjector) context).androidInjector().inject(this);
        long id = getInputData().getLong("id", 0L);
        context.startService(new Intent(context, MyIntentService.class).setAction("ACTION_SI_ID").putExtra("id", id));
        return Result.success();
    }
}
