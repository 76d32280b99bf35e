// Stands in for io.reactivex.android.schedulers.AndroidSchedulers under its R8 name: a() is mainThread().
package cg;

public final class c_2 {
    private c_2() {
    }

    public static io.reactivex.Scheduler a() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
