// Stands in for com.google.android.gms.tasks.Task under the name the vehicle preview gives it (see tasks.Task, which hands each call on to the real task).
package async;

public class PendingTask<T> extends tasks.Task<T> {
    public PendingTask(com.google.android.gms.tasks.Task<T> task) {
        super(task);
    }
}
