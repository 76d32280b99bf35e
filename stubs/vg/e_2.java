// Stands in for io.reactivex.schedulers.Schedulers under its R8 name: b is io(), d computation().
package vg;

public final class e_2 {
    public static final io.reactivex.Scheduler b = io.reactivex.schedulers.Schedulers.io();
    public static final io.reactivex.Scheduler d = io.reactivex.schedulers.Schedulers.computation();

    private e_2() {
    }
}
