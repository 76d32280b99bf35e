// Stands in for io.reactivex.android.schedulers.AndroidSchedulers.mainThread() as the callers name it.
package rx.android;

public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static io.reactivex.Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
