// Stands in for WorkManager's OneTimeWorkRequest under the name the period-cycle reminder's scheduler uses (the tree's app/work/OverwritingMergerRequest.java is a copy of the library's request and stays out of the build); it carries the library's request.
package app.work;

import androidx.work.OneTimeWorkRequest;

public final class OverwritingMergerRequest {
    public final OneTimeWorkRequest request;

    public OverwritingMergerRequest(OneTimeWorkRequest request) {
        this.request = request;
    }
}
