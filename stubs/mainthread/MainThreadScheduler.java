// Stands in for io.reactivex.android.schedulers.AndroidSchedulers.mainThread() as the callers name it.
package mainthread;

public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static io.reactivex.Scheduler get() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

    public static io.reactivex.Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
