// Stands in for com.google.android.gms.tasks.Task under its R8 name: i() is isSuccessful(), g() getResult(), a(listener) addOnCompleteListener(listener).
package xa;

public final class h_2 {
    private final com.google.android.gms.tasks.Task<?> task;

    public h_2(com.google.android.gms.tasks.Task<?> task) {
        this.task = task;
    }

    /** isSuccessful() */
    public boolean i() {
        return task.isSuccessful();
    }

    /** getResult() */
    public Object g() {
        return task.getResult();
    }

    /** addOnCompleteListener(listener): the listener runs on the main thread */
    @SuppressWarnings("unchecked")
    public h_2 a(com.google.android.gms.tasks.OnCompleteListener<Object> listener) {
        ((com.google.android.gms.tasks.Task<Object>) task).addOnCompleteListener(listener);
        return this;
    }
}
