package unnamed;

import com.dorvetor.smartlockscreen.passcode.MainService;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Runs every 50 ms beside MainService's ScreenCheckTask: once the service is destroyed it cancels
 * that task and shuts down both executors.
 */
public final class SchedulerTask implements Runnable {
    public final MainService host;
    public final ScheduledFuture<?> future;
    public final ScheduledExecutorService pool;
    public final ScheduledExecutorService self;

    public SchedulerTask(MainService host, ScheduledFuture<?> future, ScheduledExecutorService pool,
                         ScheduledExecutorService self) {
        this.host = host;
        this.future = future;
        this.pool = pool;
        this.self = self;
    }

    @Override
    public final void run() {
        if (this.host.destroyed) {
            this.future.cancel(true);
            this.pool.shutdownNow();
            this.self.shutdownNow();
        }
    }
}
