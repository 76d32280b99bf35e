// Stands in for io.reactivex.schedulers.Schedulers.io() as the callers name it.
package schedulers;

import static io.reactivex.schedulers.Schedulers.io;

import io.reactivex.Scheduler;

public final class Schedulers {
    public static final Scheduler io = io();
    public static final Scheduler background = io();

    private Schedulers() {
    }
}
