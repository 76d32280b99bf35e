/*
 * Executor that forwards every task to an internal ThreadPoolExecutor, using m_2 as thread factory
 * and l_2 as rejection handler. updateThreadCount first replaces a shut-down pool with a fresh
 * single-thread pool while holding lock. It then resizes core and maximum size to the number of
 * distinct entries in the config's d, with a floor of one. execute also reads the pool reference
 * under lock, so it never hands a task to a pool reference while a replacement is being swapped
 * in.
 */
package app.camera;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ConfigurableExecutor implements Executor {
    public static final m_2 CameraX = new m_2();
    public ThreadPoolExecutor executor;
    public final Object lock = new Object();

    public ConfigurableExecutor() {
        // Core and maximum of one, with zero keep-alive and an unbounded queue, give a single
        // worker running tasks in order until updateThreadCount resizes the pool.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), CameraX);
        threadPoolExecutor.setRejectedExecutionHandler(new l_2());
        this.executor = threadPoolExecutor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Objects.requireNonNull(runnable);
        synchronized (this.lock) {
            this.executor.execute(runnable);
        }
    }

    public final void updateThreadCount(r.o_2 config) {
        Objects.requireNonNull(config);
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        synchronized (this.lock) {
            if (this.executor.isShutdown()) {
                ThreadPoolExecutor replacement = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), CameraX);
                replacement.setRejectedExecutionHandler(new l_2());
                this.executor = replacement;
            }
            threadPoolExecutor = this.executor;
        }
        // Copying into a LinkedHashSet counts distinct entries. A d of three entries with one
        // duplicate gives 2, and an empty d still gives 1.
        int max = Math.max(1, new LinkedHashSet(config.d).size());
        threadPoolExecutor.setMaximumPoolSize(max);
        threadPoolExecutor.setCorePoolSize(max);
    }
}
