// Stands in for com.google.android.gms.tasks.OnCompleteListener under the name the map's last-location callback gives it: onTaskComplete(task) is onComplete(task).
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public interface CompletionListener extends OnCompleteListener<Object> {
    void onTaskComplete(com.google.android.gms.tasks.Task request);

    @Override
    default void onComplete(com.google.android.gms.tasks.Task<Object> task) {
        onTaskComplete(task);
    }
}
