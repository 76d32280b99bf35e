// Stands in for io.reactivex.android.schedulers.AndroidSchedulers.mainThread() as the callers name it.
package mainthread;

public final class MainSchedulers {
    private MainSchedulers() {
    }

    public static io.reactivex.Scheduler main() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
