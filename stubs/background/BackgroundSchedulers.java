// Stands in for io.reactivex.schedulers.Schedulers.io() as the callers name it.
package background;

import static io.reactivex.schedulers.Schedulers.io;

import io.reactivex.Scheduler;

public final class BackgroundSchedulers {
    public static final Scheduler io = io();

    private BackgroundSchedulers() {
    }
}
