// Stands in for io.reactivex.schedulers.Schedulers.io() as the callers name it.
package scheduling;

public final class AppSchedulers {
    public static final io.reactivex.Scheduler background = io.reactivex.schedulers.Schedulers.io();

    private AppSchedulers() {
    }
}
