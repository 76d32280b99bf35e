// Stands in for WorkManager's Data under the name the period-cycle reminder's scheduler uses (app.work.WorkData); it hands on to androidx.work.Data.
package app.work;

import androidx.work.Data;

import java.util.Map;

public final class WorkData {
    public final Data data;

    public WorkData(Map<String, ?> values) {
        this.data = new Data(values);
    }

    /** Data's size check: throws when the values pass the library's limit. */
    public static void validate(WorkData workData) {
        Data.toByteArrayInternal(workData.data);
    }
}
