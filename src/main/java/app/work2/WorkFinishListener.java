/*
 * Callback taking a generational work id and a reschedule flag.
 */
package app.work2;

import app.data.g_2;

public interface WorkFinishListener {

    void onExecutionFinished(g_2 workGenerationalId, boolean needsReschedule);
}
