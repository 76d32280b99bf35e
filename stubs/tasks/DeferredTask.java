// Stands in for com.google.android.gms.tasks.Task as the scan handlers name it (extends the project's tasks.Task, which hands every call on to the real task): continueWith keeps the name for the task it returns.
package tasks;

import com.google.android.gms.tasks.Continuation;

public class DeferredTask<T> extends Task<T> {
    public DeferredTask(com.google.android.gms.tasks.Task<T> task) {
        super(task);
    }

    @Override
    public <R> DeferredTask<R> continueWith(Continuation<T, R> continuation) {
        return new DeferredTask<>(super.continueWith(continuation));
    }
}
