// Stands in for io.reactivex.schedulers.Schedulers.io() as the callers name it.
package vg;

public final class Schedulers {
    public static final io.reactivex.Scheduler IO = io.reactivex.schedulers.Schedulers.io();
    public static final io.reactivex.Scheduler background = io.reactivex.schedulers.Schedulers.io();

    private Schedulers() {
    }
}
