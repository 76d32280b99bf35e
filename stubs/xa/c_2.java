// Stands in for com.google.android.gms.tasks.OnCompleteListener under its R8 name: k(task) is onComplete(task).
package xa;

public interface c_2 extends com.google.android.gms.tasks.OnCompleteListener<Object> {
    void k(h_2 task);

    @Override
    default void onComplete(com.google.android.gms.tasks.Task<Object> task) {
        k(new h_2(task));
    }
}
