// Stands in for io.reactivex.schedulers.Schedulers.io() as the callers name it.
package background;

public final class WorkerSchedulers {
    public static final io.reactivex.Scheduler background = io.reactivex.schedulers.Schedulers.io();

    private WorkerSchedulers() {
    }
}
