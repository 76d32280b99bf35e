// Stands in for io.reactivex.android.schedulers.AndroidSchedulers.mainThread() as the callers name it.
package reactive;

public final class DynamicMethodRequest {
    private DynamicMethodRequest() {
    }

    public static io.reactivex.Scheduler mainScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
