// Stands in for io.reactivex.schedulers.Schedulers.io() as the callers name it.
package app.schedulers;

public final class RxSchedulers {
    public static final io.reactivex.Scheduler background = io.reactivex.schedulers.Schedulers.io();

    private RxSchedulers() {
    }
}
