// Stands in for WorkManager's WorkRequest.Builder under the name the period-cycle reminder's scheduler uses: it writes the work spec's input and initial delay as fields, and build() hands them to androidx.work.OneTimeWorkRequest.Builder.
package app.work;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

public abstract class WorkRequestBuilder {
    /** The work spec's fields the callers write. */
    public static final class Spec {
        public Data input;
        public long initialDelay;
        public String inputMergerClassName;
    }

    public final Class<? extends ListenableWorker> workerClass;
    public final Spec workSpec = new Spec();

    public WorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public OverwritingMergerRequest build() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass)
                .setInitialDelay(workSpec.initialDelay, TimeUnit.MILLISECONDS);
        if (workSpec.input != null) {
            builder.setInputData(workSpec.input);
        }
        return new OverwritingMergerRequest(builder.build());
    }
}
