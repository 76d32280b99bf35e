/*
 * Groups, as public fields, a context, scheduler, executor, processor, database, one work spec and
 * a worker list, all set by the constructor except tags and progressTracker.
 */
package app.work2;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import app.work.b_2;

import i3.a_2;

import app.data.p_2;

import java.util.ArrayList;
import java.util.List;

public final class WorkTaskState {

    public Context context;

    public b_2 scheduler;

    public p_2 taskExecutor;

    public a_2 processor;

    public WorkDatabase database;

    public WorkSpec workSpec;

    public final List workers;

    public List tags;

    public p_2 progressTracker = new p_2(21);

    public WorkTaskState(Context context, b_2 scheduler, p_2 taskExecutor, a_2 processor, WorkDatabase database, WorkSpec workSpec, ArrayList workers) {
        // Keeps the application context rather than the one passed in, so this object does not
        // hold a shorter-lived context alive.
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
        this.processor = processor;
        this.scheduler = scheduler;
        this.database = database;
        this.workSpec = workSpec;
        // Stores the caller's list itself, not a copy.
        this.workers = workers;
    }
}
