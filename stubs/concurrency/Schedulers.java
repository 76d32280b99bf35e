// Stands in for io.reactivex.schedulers.Schedulers.io() as the callers name it.
package concurrency;

public final class Schedulers {
    public static final io.reactivex.Scheduler background = io.reactivex.schedulers.Schedulers.io();

    private Schedulers() {
    }
}
