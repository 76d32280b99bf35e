// Stands in for androidx.activity.result.ActivityResultCallback (c = onActivityResult) under its R8 name.
package androidx.activity.result;

public interface a_2<O> extends ActivityResultCallback<O> {
    void c(Object result);

    @Override
    default void onActivityResult(O result) {
        c(result);
    }
}
