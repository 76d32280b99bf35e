// Stands in for io.reactivex.android.schedulers.AndroidSchedulers.mainThread() as the callers name it.
package cg;

public final class DynamicMethodRequest {
    private DynamicMethodRequest() {
    }

    public static io.reactivex.Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
