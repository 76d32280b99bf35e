// Stands in for WorkManager (WorkManagerImpl.getInstance and enqueue) under the name the period-cycle reminder's scheduler uses; it hands on to androidx.work.WorkManager.
package app.work2;

import android.content.Context;

import androidx.work.WorkManager;

import app.work.OverwritingMergerRequest;

public final class WorkManagerInstance {
    public final WorkManager workManager;

    private WorkManagerInstance(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkManagerInstance getInstance(Context context) {
        return new WorkManagerInstance(WorkManager.getInstance(context));
    }

    public void enqueue(OverwritingMergerRequest request) {
        workManager.enqueue(request.request);
    }
}
