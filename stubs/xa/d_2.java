// Stands in for com.google.android.gms.tasks.OnFailureListener under its R8 name: m(e) is onFailure(e).
package xa;

public interface d_2 extends com.google.android.gms.tasks.OnFailureListener {
    void m(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        m(exception);
    }
}
