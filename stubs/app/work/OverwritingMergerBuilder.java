// Stands in for WorkManager's OneTimeWorkRequest.Builder under the name the period-cycle reminder's scheduler uses (the tree's app/work/OverwritingMergerBuilder.java is a copy of the library's builder and stays out of the build); the library's builder sets the overwriting input merger itself.
package app.work;

import androidx.work.ListenableWorker;

public final class OverwritingMergerBuilder extends WorkRequestBuilder {
    public OverwritingMergerBuilder(Class<? extends ListenableWorker> cls) {
        super(cls);
    }
}
