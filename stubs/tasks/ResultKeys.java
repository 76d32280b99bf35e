// Stands in for com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, the executor Task's one-argument add*Listener calls use, under the names the callers read (EXECUTOR, RESULT_KEY, DEFAULT, MAIN, ralleVex, requestKey, executor).
package tasks;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class ResultKeys {
    public static final Executor EXECUTOR = TaskExecutors.MAIN_THREAD;
    public static final Executor RESULT_KEY = TaskExecutors.MAIN_THREAD;
    public static final Executor DEFAULT = TaskExecutors.MAIN_THREAD;
    public static final Executor MAIN = TaskExecutors.MAIN_THREAD;
    public static final Executor ralleVex = TaskExecutors.MAIN_THREAD;
    public static final Executor requestKey = TaskExecutors.MAIN_THREAD;
    public static final Executor executor = TaskExecutors.MAIN_THREAD;

    private ResultKeys() {
    }
}
